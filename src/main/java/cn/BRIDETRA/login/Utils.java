/*
 * Maps the integer saved under the ORIENTATION preference to the Baidu game SDK's screen
 * orientation.
 */
package cn.BRIDETRA.login;

import android.content.Context;

import com.baidu.gamesdk.BDGameSDKSetting.Orientation;

public class Utils {
	public static Orientation getOrientation(Context mContext) {
		int orientationValue = PreferenceHelper.getIntValue(mContext,
				"ORIENTATION", 0);
		// Any stored value other than 1, including the default 0 when the key is absent, yields
		// landscape.
		Orientation mOrientation = Orientation.LANDSCAPE;
		switch (orientationValue) {
		case 0:
			mOrientation = Orientation.LANDSCAPE;
			break;
		case 1:
			mOrientation = Orientation.PORTRAIT;
			break;
		}
		return mOrientation;
	}
	
}
