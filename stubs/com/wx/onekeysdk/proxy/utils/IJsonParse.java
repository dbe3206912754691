// Stand-in for the one-key SDK's reply parser interface.
package com.wx.onekeysdk.proxy.utils;

import org.json.JSONException;

public interface IJsonParse {
	Object parseJson(String text) throws JSONException;
}
