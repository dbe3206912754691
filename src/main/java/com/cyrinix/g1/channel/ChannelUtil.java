/*
 * Hands runnables to the GL or UI thread of the shared activity and logs debug text under the tag
 * Channel. Both thread methods throw NullPointerException until AppActivity.onCreate has set
 * activity.
 */
package com.cyrinix.g1.channel;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ChannelUtil {
	private static final String TAG = "Channel";

	/**
	 * The game's activity, bound by it when it is created; the static JNI methods use it.
	 */
	public static Cocos2dxActivity activity;

	public void runOnGLThread(Runnable runnable){
		activity.runOnGLThread(runnable);
	}

	public void runOnUiThread(Runnable runnable){
		activity.runOnUiThread(runnable);
	}

	public void logMsg(String msg){
		Log.d(TAG, msg);
	}
}
