// Stand-in for the one-key SDK's channel settings.
package com.wx.onekeysdk.proxy.utils;

public class Constants {
	public static String V5ChannelName;
	public static String V5Appid;
	public static String V5_CONFIG_FILENAME;
}
