// Stand-in for the one-key SDK's HTTP request result.
package com.wx.onekeysdk.proxy.utils;

public class CallBackResult {
	public String url;
	public String param;
	public String backString;
	public Object obj;
}
