// Stand-in for the one-key SDK's HTTP request callback.
package com.wx.onekeysdk.proxy.utils;

public interface UrlRequestCallBack {
	void urlRequestStart(CallBackResult result);

	void urlRequestEnd(CallBackResult result);

	void urlRequestException(CallBackResult result);
}
