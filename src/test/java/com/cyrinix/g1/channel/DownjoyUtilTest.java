/*
 * Checks the Downjoy bridge through the JSON that ShadowDownjoyUtil records. Login sends an error
 * until an account is set, and the member fields after that. Pay is refused before login and
 * otherwise reports what the payment dialog answered. Destroying the activity releases the SDK, so
 * a new activity can log in again.
 */
package com.cyrinix.g1.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.cyrinix.g1.AppActivity;
import com.cyrinix.g1.ShadowDownjoyUtil;
import com.downjoy.Downjoy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DownjoyUtilTest extends GameTestBase {
	@Test
	public void loginSendsTheMemberOrTheError() throws Exception {
		DownjoyUtil.showLoginJNI();
		// No account is set yet, so the first login result must be a failure with a non-empty
		// message.
		JSONObject error = json(ShadowDownjoyUtil.logins.get(0));
		assertFalse(error.getBoolean("success"));
		assertFalse(error.getString("message").isEmpty());

		Downjoy.setAccount("dj1", "player1", "Hero", "token1");
		DownjoyUtil.showLoginJNI();
		JSONObject member = json(ShadowDownjoyUtil.logins.get(1));
		assertTrue(member.getBoolean("success"));
		// Each setAccount value must come back under its own key: memberId, username, nickname and
		// token.
		assertEquals("dj1", member.getString("memberId"));
		assertEquals("player1", member.getString("username"));
		assertEquals("Hero", member.getString("nickname"));
		assertEquals("token1", member.getString("token"));
	}

	@Test
	public void payIsRefusedBeforeLoginThenSendsTheDialogResult() throws Exception {
		DownjoyUtil.showPayJNI("{\"serverneed\":\"s1|r1\"}");
		// The first pay result, sent before any login, must carry the not-logged-in message.
		assertEquals("您还没有登录...", json(ShadowDownjoyUtil.pays.get(0)).getString("message"));

		Downjoy.setAccount("dj1", "player1", "Hero", "token1");
		DownjoyUtil.showLoginJNI();
		DownjoyUtil.showPayJNI("{\"serverneed\":\"s1|r1\"}");
		// Without setPaying(true) the payment dialog reports an error whose text includes the
		// order's extra data. The result fails, and its message must contain serverneed s1|r1.
		JSONObject unpaid = json(ShadowDownjoyUtil.pays.get(1));
		assertFalse(unpaid.getBoolean("success"));
		assertTrue(unpaid.getString("message").contains("s1|r1"));

		Downjoy.setPaying(true);
		DownjoyUtil.showPayJNI("{\"serverneed\":\"s1|r1\"}");
		// With paying switched on, the third pay result succeeds.
		assertTrue(json(ShadowDownjoyUtil.pays.get(2)).getBoolean("success"));
	}

	@Test
	public void destroyReleasesTheSdkOnceAndARecreatedActivityLogsInAgain() throws Exception {
		DownjoyUtil.showLoginJNI();
		// getInstance ignores its arguments and returns the shared instance, so nulls are enough
		// here.
		Downjoy before = Downjoy.getInstance(null, null, null, null, null);
		controller.destroy();
		// Destroying the activity must release the SDK, so getInstance builds a new instance
		// afterwards.
		assertNotSame(before, Downjoy.getInstance(null, null, null, null, null));
		// A second onDestroy after the release must not throw.
		DownjoyUtil.onDestroy();
		Robolectric.buildActivity(AppActivity.class).setup();
		Downjoy.setAccount("dj1", "player1", "Hero", "token1");
		DownjoyUtil.showLoginJNI();
		// The first login failed for lack of an account, so index 1 is the login from the new
		// activity.
		assertTrue(json(ShadowDownjoyUtil.logins.get(1)).getBoolean("success"));
	}
}
