// Stand-in for the Downjoy SDK's login state.
package com.downjoy.util;

import android.content.Context;

public class Util {
	public static boolean isLogined(Context context) {
		return context.getSharedPreferences("downjoy", Context.MODE_PRIVATE).getBoolean("logined", false);
	}
}
