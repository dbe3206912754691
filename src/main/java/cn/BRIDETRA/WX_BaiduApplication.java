/*
 * On application start, after the Baidu game application's own setup, reads the channel code and
 * app id through WXUtils, stores both in shared Constants fields and derives the per-channel
 * config file name from the channel, showing a toast for each value that is empty or null.
 */
package cn.BRIDETRA;

import android.text.TextUtils;

import com.baidu.gamesdk.BDGameApplication;
import com.wx.onekeysdk.proxy.WXUtils;
import com.wx.onekeysdk.proxy.utils.Constants;
import com.wx.onekeysdk.proxy.utils.MLog;
import com.wx.onekeysdk.proxy.utils.ToastUtils;

public class WX_BaiduApplication extends BDGameApplication{
	

	private static final String TAG = "WX";

	@Override
	public void onCreate() {
		super.onCreate();
		
		String channelName = WXUtils.getV5Channel(getApplicationContext());
		String v5Appid = WXUtils.getV5Appid(getApplicationContext());
		Constants.V5ChannelName = channelName;
		Constants.V5Appid = v5Appid;
		// For channel "abc" this gives wx_onekey_config_abc.json; startup continues even when a
		// value is missing.
		Constants.V5_CONFIG_FILENAME = "wx_onekey_config_"
				+ Constants.V5ChannelName + ".json";
		MLog.d(TAG, "WXApplication-->channelName:" + channelName);
		if(TextUtils.isEmpty(channelName)){
			ToastUtils.show(getApplicationContext(), "请在AndroidManifest.xml文件中配置渠道信息(WX_ONEKEY_CHANNEL_CODE)");
		}
		if(TextUtils.isEmpty(v5Appid)){
			ToastUtils.show(getApplicationContext(), "请在AndroidManifest.xml文件中配置渠道信息(WX_ONEKEY_V5APPID)");
		}
	}

  
}
