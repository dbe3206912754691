// Stand-in for the one-key SDK's progress dialog helper.
package com.wx.onekeysdk.proxy.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {
	public static ProgressDialog showByString(Context context, String title, String message, DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(context, title, message, true, true, cancelListener);
	}

	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
