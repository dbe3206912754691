// Stand-in for the one-key SDK's sign-in check: a user with a V5 user id and a token is signed in.
package com.wx.onekeysdk.proxy;

import android.content.Context;
import android.text.TextUtils;

public class WXCheckReLogin {
	public WXCheckReLogin(Context context) {
	}

	public void checkLogin(WXUser user, DoAfter<String> doAfter) {
		if (user != null && !TextUtils.isEmpty(user.getUserId()) && !TextUtils.isEmpty(user.getToken())) {
			doAfter.afterSuccess(user.getUserId());
		} else {
			doAfter.afterFailed("用户未登录", null);
		}
	}
}
