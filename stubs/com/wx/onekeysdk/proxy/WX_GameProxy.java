// Stand-in for the one-key SDK's proxy: hands each call to the plug-in cn.<code>.<code>_UserManagerImpl of the channel in Constants.
package com.wx.onekeysdk.proxy;

import android.app.Activity;

import com.wx.onekeysdk.proxy.utils.Constants;

public class WX_GameProxy {
	private static WX_GameProxy instance;
	private final WX_UserManagerBase userManager;

	private WX_GameProxy() {
		String code = Constants.V5ChannelName;
		try {
			userManager = (WX_UserManagerBase) Class.forName("cn." + code + "." + code + "_UserManagerImpl").getMethod("getInstance").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no plug-in for channel " + code, e);
		}
	}

	public static WX_GameProxy getInstance() {
		if (instance == null) {
			instance = new WX_GameProxy();
		}
		return instance;
	}

	public void applicationInit(Activity activity) {
		userManager.applicationInit(activity);
	}

	public void onCreate(Activity activity) {
		userManager.onCreate(activity);
	}

	public void setUserListener(Activity activity, WX_UserListener listener) {
		userManager.setUserListener(listener);
	}

	public void login(Activity activity, Object customParams) {
		userManager.doLogin(activity, customParams);
	}

	public void logout(Activity activity, Object customParams) {
		userManager.doLogout(activity, customParams);
	}

	public void startPay(Activity activity, int amount, String tradeNo, String appExtInfo, String extra, PayCallBack callBack) {
		userManager.doStartPay(activity, new WXPayParams(amount, tradeNo, appExtInfo, callBack));
	}

	public void setExtData(Activity activity, String data) {
		userManager.setExtData(activity, data);
	}
}
