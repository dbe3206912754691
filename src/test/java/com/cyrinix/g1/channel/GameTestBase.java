/*
 * Starts each test from a clean slate and builds AppActivity through setup, then stops the server
 * after the test. The reset nulls every static, non-final, non-primitive field of the bridges, the
 * BRIDETRA plug-in, WX_GameProxy, BDGameSDK and Downjoy. It also clears the shadow recorders and
 * starts a fresh V5Server whose URL goes into v5.url. Singletons such as Downjoy's instance are
 * therefore rebuilt in every test.
 */
package com.cyrinix.g1.channel;

import cn.BRIDETRA.BRIDETRA_UserManagerImpl;

import com.baidu.gamesdk.BDGameSDK;
import com.cyrinix.g1.AppActivity;
import com.cyrinix.g1.ShadowDownjoyUtil;
import com.cyrinix.g1.ShadowMotianlunUtil;
import com.downjoy.Downjoy;
import com.wx.onekeysdk.proxy.WX_GameProxy;
import com.wx.v5server.V5Server;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts each test as the game starts: singletons and SDK state cleared, the V5 server stand-in
 * on 127.0.0.1, and the launcher activity made from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected V5Server server;
	protected ActivityController<AppActivity> controller;

	@Before
	public void startGame() throws Exception {
		for (Class<?> type : new Class<?>[] {MotianlunUtil.class, DownjoyUtil.class, BRIDETRA_UserManagerImpl.class,
				WX_GameProxy.class, BDGameSDK.class, Downjoy.class}) {
			for (Field field : type.getDeclaredFields()) {
				int modifiers = field.getModifiers();
				// A static final field cannot be set this way even after setAccessible, and a
				// primitive cannot take null. Static fields of primitive type therefore keep their
				// values from one test to the next.
				if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.getType().isPrimitive()) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
		ShadowMotianlunUtil.reset();
		ShadowDownjoyUtil.reset();
		server = new V5Server();
		// v5.url is set before the activity is built, so anything read during startup refers to
		// this test's server and not the previous one.
		System.setProperty("v5.url", server.getUrl());
		// The controller is kept so that a test can reach the activity or destroy it.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}
}
