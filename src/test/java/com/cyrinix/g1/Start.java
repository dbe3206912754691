/*
 * Runs one scripted session with no assertions; the printed lines are its output. It starts a
 * V5Server and points v5.url at it before building AppActivity. It then logs in, pays, reports and
 * logs out through MotianlunUtil, and logs in and pays through DownjoyUtil. After each step it
 * prints what the shadows and toasts caught. The server is stopped in finally, even when a step
 * throws.
 */
package com.cyrinix.g1;

import com.baidu.gamesdk.BDGameSDK;
import com.cyrinix.g1.channel.DownjoyUtil;
import com.cyrinix.g1.channel.MotianlunUtil;
import com.downjoy.Downjoy;
import com.wx.v5server.V5Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the game's activity on the V5 server stand-in, with the native game's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		V5Server server = new V5Server();
		System.setProperty("v5.url", server.getUrl());
		try {
			Robolectric.buildActivity(AppActivity.class).setup();
			// The account must be set before showLoginJNI, because BDGameSDK.login reports a
			// cancelled login (-20) when no account is set.
			BDGameSDK.setAccount("bd1001", "bd-token-1001");
			MotianlunUtil.showLoginJNI();
			show("MotianlunUtil.showLoginJNI()");
			// money 6 shows up as 600 cents in the Baidu pay description, as
			// payOrdersFromV5AndMapsTheBaiduResult checks.
			MotianlunUtil.showPayJNI("{\"money\":6,\"userLV\":12,\"serverneed2\":\"s1\"}");
			show("MotianlunUtil.showPayJNI(money 6)");
			MotianlunUtil.tongjiJNI("{\"type\":\"levelUp\",\"uid\":\"r1\",\"userName\":\"Hero\",\"userLV\":12,"
					+ "\"serverName\":\"S1\",\"createTime\":\"1500000000123\"}");
			show("MotianlunUtil.tongjiJNI(levelUp)");
			MotianlunUtil.logoutJNI("");
			show("MotianlunUtil.logoutJNI()");
			// Downjoy.openLoginDialog fails in the same way without an account, so the account is
			// set first here too.
			Downjoy.setAccount("dj2002", "player2002", "Hero", "dj-token-2002");
			DownjoyUtil.showLoginJNI();
			show("DownjoyUtil.showLoginJNI()");
			DownjoyUtil.showPayJNI("{\"serverneed\":\"s1|r1\"}");
			show("DownjoyUtil.showPayJNI()");
		} finally {
			server.stop();
		}
	}

	/**
	 * Prints the call, then every JSON result and the toast count caught since the previous show.
	 * It then clears the shadows and toasts, so each block lists only the effects of its own call.
	 */
	private static void show(String call) {
		System.out.println(call);
		for (String json : ShadowMotianlunUtil.logins) System.out.println("  MotianlunUtil.showLoginFinishedJNI " + json);
		for (String json : ShadowMotianlunUtil.pays) System.out.println("  MotianlunUtil.showPayFinishedJNI " + json);
		for (String json : ShadowMotianlunUtil.backToCovers) System.out.println("  MotianlunUtil.backToCoverJNI " + json);
		for (String json : ShadowDownjoyUtil.logins) System.out.println("  DownjoyUtil.showLoginFinishedJNI " + json);
		for (String json : ShadowDownjoyUtil.pays) System.out.println("  DownjoyUtil.showPayFinishedJNI " + json);
		// shownToastCount counts every toast since the last reset, but getTextOfLatestToast gives
		// only the newest one.
		if (ShadowToast.shownToastCount() > 0) System.out.println("  toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
		ShadowMotianlunUtil.reset();
		ShadowDownjoyUtil.reset();
		ShadowToast.reset();
	}
}
