// Stand-in for the one-key SDK's V5 HTTP client; the system property v5.url, when set, is posted to instead of the given URL.
package com.wx.onekeysdk.proxy.utils;

import android.content.Context;

import com.wx.onekeysdk.proxy.WXPayParams;
import com.wx.onekeysdk.proxy.WX_UserInfoVo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class HttpUtils_2 {
	private static JsonGenerator request(TRANSTYPE transType) {
		return new JsonGenerator().put("transType", transType.toString()).put("appId", Constants.V5Appid).put("channel", Constants.V5ChannelName);
	}

	public static JsonGenerator getLoginInfoRequest(WX_UserInfoVo userInfo) {
		return request(TRANSTYPE.CREATE_USER).put("token", userInfo.getToken()).put("channelUserId", userInfo.getChannelUserId());
	}

	public static JsonGenerator getPayInfoRequest(WXPayParams payParams, WX_UserInfoVo userInfo) {
		return request(TRANSTYPE.CREATE_ORDER).put("userId", userInfo.getUserId()).put("amount", payParams.getAmount())
				.put("gameOrderId", payParams.getTradeNo()).put("extInfo", payParams.getAppExtInfo());
	}

	public void doPost(Context context, String url, JSONObject json, UrlRequestCallBack callBack, IJsonParse parser) {
		CallBackResult result = new CallBackResult();
		result.url = System.getProperty("v5.url", url);
		result.param = json.toString();
		callBack.urlRequestStart(result);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(result.url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(result.param.getBytes(StandardCharsets.UTF_8));
			}
			int code = connection.getResponseCode();
			InputStream in = code / 100 == 2 ? connection.getInputStream() : connection.getErrorStream();
			result.backString = in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (code / 100 != 2) {
				callBack.urlRequestException(result);
				return;
			}
			result.obj = parser.parseJson(result.backString);
		} catch (Exception e) {
			MLog.e("WX", "doPost-->" + e);
			callBack.urlRequestException(result);
			return;
		}
		callBack.urlRequestEnd(result);
	}
}
