// Stand-in for the one-key SDK's pay parameters.
package com.wx.onekeysdk.proxy;

public class WXPayParams {
	private final int amount;
	private final String tradeNo;
	private final String appExtInfo;
	private final PayCallBack payCallBack;

	public WXPayParams(int amount, String tradeNo, String appExtInfo, PayCallBack payCallBack) {
		this.amount = amount;
		this.tradeNo = tradeNo;
		this.appExtInfo = appExtInfo;
		this.payCallBack = payCallBack;
	}

	public int getAmount() {
		return amount;
	}

	public String getTradeNo() {
		return tradeNo;
	}

	public String getAppExtInfo() {
		return appExtInfo;
	}

	public PayCallBack getPayCallBack() {
		return payCallBack;
	}
}
