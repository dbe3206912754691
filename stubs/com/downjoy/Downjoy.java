// Stand-in for the Downjoy SDK: sign-in with the account a caller has set, billing that answers unpaid unless a test sets it to pay.
package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Downjoy {
	private static Downjoy instance;
	private static Bundle account;
	private static Boolean paying;

	public static Downjoy getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (instance == null) {
			instance = new Downjoy();
		}
		return instance;
	}

	public static void setAccount(String mid, String username, String nickname, String token) {
		account = new Bundle();
		account.putString("dj_mid", mid);
		account.putString("dj_username", username);
		account.putString("dj_nickname", nickname);
		account.putString("dj_token", token);
	}

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	/**
	 * This stub answers at once from the set account with no dialog, unlike the Downjoy SDK, which
	 * opens a login dialog for the user.
	 */
	public void openLoginDialog(Activity activity, CallbackListener listener) {
		if (account == null) {
			listener.onLoginError(new DownjoyError(-1, "用户取消登录"));
			return;
		}
		activity.getSharedPreferences("downjoy", Context.MODE_PRIVATE).edit().putBoolean("logined", true).apply();
		listener.onLoginSuccess(new Bundle(account));
	}

	/**
	 * This stub also shows no dialog and answers at once, unlike the Downjoy SDK, which waits for
	 * the user in its payment dialog.
	 */
	public void openPaymentDialog(Activity activity, float money, String productName, String extInfo, CallbackListener listener) {
		String orderNo = "dj" + System.currentTimeMillis();
		if (Boolean.TRUE.equals(paying)) {
			listener.onPaymentSuccess(orderNo);
		} else {
			listener.onPaymentError(new DownjoyError(-2, "未支付: " + productName + " " + extInfo), orderNo);
		}
	}

	public void destroy() {
		instance = null;
	}
}
