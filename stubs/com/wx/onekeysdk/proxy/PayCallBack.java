// Stand-in for the one-key SDK's pay callback.
package com.wx.onekeysdk.proxy;

public interface PayCallBack {
	void onPayCallback(int type, String purchasedSkuJson);
}
