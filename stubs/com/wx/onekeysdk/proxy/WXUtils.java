// Stand-in for the one-key SDK's manifest helpers.
package com.wx.onekeysdk.proxy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class WXUtils {
	public static String getManifestMeta(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(name);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getV5Channel(Context context) {
		return getManifestMeta(context, "WX_ONEKEY_CHANNEL_CODE");
	}

	public static String getV5Appid(Context context) {
		return getManifestMeta(context, "WX_ONEKEY_V5APPID");
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
