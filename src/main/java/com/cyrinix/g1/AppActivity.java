/*
 * Binds the Cocos2d-x activity into ChannelUtil.activity once the base onCreate has run. In
 * onDestroy it releases the Downjoy bridge before the base class tears the activity down.
 */
package com.cyrinix.g1;

import android.os.Bundle;

import com.cyrinix.g1.channel.ChannelUtil;
import com.cyrinix.g1.channel.DownjoyUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity; the channel bridges run on it.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChannelUtil.activity = this;
	}

	@Override
	protected void onDestroy() {
		DownjoyUtil.onDestroy();
		super.onDestroy();
	}
}
