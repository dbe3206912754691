// Stand-in for the one-key SDK's channel config: the assets file named by Constants.V5_CONFIG_FILENAME; the getters throw when it is missing or bad.
package com.wx.onekeysdk.proxy.utils;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class DataFromAssets {
	private JSONObject config;

	public DataFromAssets(Context context) {
		try (InputStream in = context.getAssets().open(Constants.V5_CONFIG_FILENAME)) {
			config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (Exception e) {
			MLog.e("WX", "DataFromAssets-->" + Constants.V5_CONFIG_FILENAME + ": " + e);
		}
	}

	public boolean ismIsLandscape() {
		return config.optBoolean("isLandscape");
	}

	public String getExchangeRate() {
		return config.optString("exchangeRate");
	}

	public String getProductName() {
		return config.optString("productName");
	}

	public String getNotifyUri() {
		return config.optString("notifyUri");
	}

	@Override
	public String toString() {
		return String.valueOf(config);
	}
}
