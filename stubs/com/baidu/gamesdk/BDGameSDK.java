// Stand-in for the Baidu game SDK: sign-in with the account a caller has set, billing that answers unpaid unless a test sets a result code.
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	private static String accountUid;
	private static String accountToken;
	private static String loginUid;
	private static String loginToken;
	private static Integer payResultCode;
	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;

	public static void setAccount(String uid, String accessToken) {
		accountUid = uid;
		accountToken = accessToken;
	}

	public static void setPayResultCode(int resultCode) {
		payResultCode = resultCode;
	}

	public static void init(Context context, BDGameSDKSetting setting, IResponse<Void> response) {
		if (setting.getAppID() > 0 && !TextUtils.isEmpty(setting.getAppKey())) {
			response.onResponse(0, "初始化成功", null);
		} else {
			response.onResponse(-10, "AppID或AppKey无效", null);
		}
	}

	public static void login(IResponse<Void> response) {
		if (accountUid == null) {
			response.onResponse(-20, "用户取消登录", null);
			return;
		}
		loginUid = accountUid;
		loginToken = accountToken;
		response.onResponse(0, "登录成功", null);
	}

	public static boolean isLogined() {
		return loginUid != null;
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginToken;
	}

	public static void logout() {
		loginUid = null;
		loginToken = null;
	}

	public static void pay(PayOrderInfo order, String notifyUri, IResponse<PayOrderInfo> response) {
		String desc = "订单" + order.getCooperatorOrderSerial() + ", " + order.getTotalPriceCent() + "分";
		if (payResultCode == null) {
			response.onResponse(-31, desc + "未支付", order);
		} else {
			response.onResponse(payResultCode, desc, order);
		}
	}

	public static void gameExit(Activity activity, OnGameExitListener listener) {
		// This stub calls the listener at once, unlike the Baidu SDK, which first shows its exit
		// dialog.
		listener.onGameExit();
	}

	/**
	 * This stub shows nothing, unlike the Baidu SDK, which shows its floating toolbar over the
	 * activity.
	 */
	public static void showFloatView(Activity activity) {
	}

	public static void closeFloatView(Activity activity) {
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static IResponse<Void> getChangeAccountListener() {
		return changeAccountListener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static IResponse<Void> getSessionInvalidListener() {
		return sessionInvalidListener;
	}
}
