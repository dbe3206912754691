// Stand-in for the one-key SDK's result callback.
package com.wx.onekeysdk.proxy;

public interface DoAfter<T> {
	void afterSuccess(T result);

	void afterFailed(String msg, Exception e);
}
