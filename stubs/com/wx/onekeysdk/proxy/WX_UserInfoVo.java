// Stand-in for the one-key SDK's V5 user info.
package com.wx.onekeysdk.proxy;

import android.text.TextUtils;

public class WX_UserInfoVo {
	private String userId;
	private String channelUserId;
	private String channelUserName;
	private String token;
	private String v5OrderId;
	private String gameOrderId;
	private String errorMessage;

	public boolean isValid() {
		return !TextUtils.isEmpty(userId) && TextUtils.isEmpty(errorMessage);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getChannelUserName() {
		return channelUserName;
	}

	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getV5OrderId() {
		return v5OrderId;
	}

	public void setV5OrderId(String v5OrderId) {
		this.v5OrderId = v5OrderId;
	}

	public String getGameOrderId() {
		return gameOrderId;
	}

	public void setGameOrderId(String gameOrderId) {
		this.gameOrderId = gameOrderId;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public String toString() {
		return "WX_UserInfoVo{userId=" + userId + ", channelUserId=" + channelUserId + ", v5OrderId=" + v5OrderId + ", gameOrderId=" + gameOrderId + "}";
	}
}
