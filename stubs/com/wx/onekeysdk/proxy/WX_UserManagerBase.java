// Stand-in for the one-key SDK's base of a channel plug-in.
package com.wx.onekeysdk.proxy;

import android.app.Activity;

public abstract class WX_UserManagerBase {
	private WX_UserListener userListener;

	public void setUserListener(WX_UserListener userListener) {
		this.userListener = userListener;
	}

	public WX_UserListener getUserListener() {
		return userListener;
	}

	public void sdkQuit(Activity activity, WXExitCallback exitCallback) {
		doSdkQuit(activity, exitCallback);
	}

	public abstract void applicationInit(Activity activity);

	public abstract void onCreate(Activity activity);

	public abstract void doLogin(Activity activity, Object customParams);

	public abstract void doLogout(Activity activity, Object customParams);

	protected abstract void doStartPay(Activity activity, WXPayParams payParams);

	protected abstract void doSdkQuit(Activity activity, WXExitCallback exitCallback);

	public abstract void setExtData(Activity activity, String data);

	public abstract void onPause(Activity activity);

	public abstract void onResume(Activity activity);

	public abstract void onStop(Activity activity);

	public abstract void onRestart(Activity activity);

	public abstract void onDestroy(Activity activity);

	public abstract void applicationDestroy(Activity activity);
}
