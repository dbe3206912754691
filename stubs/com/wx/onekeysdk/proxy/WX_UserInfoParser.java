// Stand-in for the one-key SDK's V5 reply parser.
package com.wx.onekeysdk.proxy;

import com.wx.onekeysdk.proxy.utils.IJsonParse;
import com.wx.onekeysdk.proxy.utils.ResponseResultVO;

import org.json.JSONException;
import org.json.JSONObject;

public class WX_UserInfoParser implements IJsonParse {
	@Override
	public Object parseJson(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		ResponseResultVO resultVO = new ResponseResultVO();
		resultVO.transType = json.getString("transType");
		resultVO.responseCode = json.getString("responseCode");
		resultVO.message = json.optString("message");
		WX_UserInfoVo userInfo = new WX_UserInfoVo();
		userInfo.setUserId(json.optString("userId", null));
		userInfo.setChannelUserId(json.optString("channelUserId", null));
		userInfo.setToken(json.optString("token", null));
		userInfo.setV5OrderId(json.optString("v5OrderId", null));
		userInfo.setGameOrderId(json.optString("gameOrderId", null));
		if (!"0000".equals(resultVO.responseCode)) {
			userInfo.setErrorMessage(resultVO.message);
		}
		resultVO.obj = userInfo;
		return resultVO;
	}
}
