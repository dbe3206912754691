// Stand-in for the one-key SDK's game-side user listener.
package com.wx.onekeysdk.proxy;

public interface WX_UserListener {
	void onLoginSuccess(WXUser user, Object callbackInfo);

	void onLoginFailed(String reason, Object callbackInfo);

	void onLogout(Object callbackInfo);
}
