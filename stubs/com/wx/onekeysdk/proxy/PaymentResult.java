// Stand-in for the one-key SDK's payment result.
package com.wx.onekeysdk.proxy;

public class PaymentResult {
	public int payResultCode = 1;
	public String payResultDesc;
}
