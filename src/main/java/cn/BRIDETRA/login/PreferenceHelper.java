/*
 * Stores and reads int values in the app-private SharedPreferences file BRIDETRA, which is opened
 * from the given Context on every call. Because the setter uses apply(), the next read sees the
 * new value at once.
 */
package cn.BRIDETRA.login;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
	private static SharedPreferences getPreferences(Context mContext) {
		return mContext.getSharedPreferences("BRIDETRA", Context.MODE_PRIVATE);
	}

	public static void setIntValue(Context mContext, String key, int value) {
		getPreferences(mContext).edit().putInt(key, value).apply();
	}

	public static int getIntValue(Context mContext, String key, int defValue) {
		return getPreferences(mContext).getInt(key, defValue);
	}
}
