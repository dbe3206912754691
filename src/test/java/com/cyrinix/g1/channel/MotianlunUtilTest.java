/*
 * Checks the Motianlun bridge together with BDGameSDK and the V5Server. It covers startup
 * configuration, login results, toasts and results for each pay outcome, role reports, logout,
 * account switch, session end, quit and the BRIDETRA plug-in's lifecycle hooks. Results are read
 * by index from ShadowMotianlunUtil, toasts from ShadowToast, and role reports from log messages
 * under the tag WX.
 */
package com.cyrinix.g1.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.BRIDETRA.BRIDETRA_UserManagerImpl;
import cn.BRIDETRA.login.Utils;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting.Orientation;
import com.cyrinix.g1.ShadowMotianlunUtil;
import com.wx.onekeysdk.proxy.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MotianlunUtilTest extends GameTestBase {
	/**
	 * A pay of money 6 appears as 600 cents in the Baidu pay description, so money is sent in
	 * units of 100 cents.
	 */
	private static final String PAY = "{\"money\":6,\"userLV\":12,\"serverneed2\":\"s1\"}";

	/**
	 * Sets the Baidu account first, since BDGameSDK.login cancels without one, then returns the
	 * newest login result sent to native.
	 */
	private JSONObject login(String uid) throws Exception {
		BDGameSDK.setAccount(uid, "token-" + uid);
		MotianlunUtil.showLoginJNI();
		return json(ShadowMotianlunUtil.logins.get(ShadowMotianlunUtil.logins.size() - 1));
	}

	@Test
	public void startLoadsTheChannelAndBindsTheActivity() {
		// Channel constants expected once startup has run; the config file name carries the
		// channel name.
		assertEquals("BRIDETRA", Constants.V5ChannelName);
		assertEquals("YOUR_V5_APPID", Constants.V5Appid);
		assertEquals("wx_onekey_config_BRIDETRA.json", Constants.V5_CONFIG_FILENAME);
		// onCreate must have bound exactly this activity.
		assertSame(controller.get(), ChannelUtil.activity);
	}

	@Test
	public void loginSendsTheV5UserToNative() throws Exception {
		JSONObject result = login("bd1");
		assertTrue(result.getBoolean("success"));
		assertEquals("token-bd1", result.getString("token"));
		// The userId comes from the V5 side and only has to be non-empty; ptid and produceCode
		// must be these fixed values.
		assertFalse(result.getString("userId").isEmpty());
		assertEquals("motianlun", result.getString("ptid"));
		assertEquals("5018", result.getString("produceCode"));
		assertEquals(Orientation.PORTRAIT, Utils.getOrientation(controller.get()));
	}

	@Test
	public void missingConfigShowsItsToastAndFailsThePayNotTheLogin() throws Exception {
		// With a config file name that does not resolve, login still succeeds with one login
		// result and a toast. The later pay fails, and no back-to-cover is sent.
		Constants.V5_CONFIG_FILENAME = "wx_onekey_config_NONE.json";
		login("bd1");
		assertTrue(ShadowToast.showedToast("初始化参数不能为空"));
		MotianlunUtil.showPayJNI(PAY);
		assertFalse(json(ShadowMotianlunUtil.pays.get(0)).getBoolean("success"));
		assertEquals(1, ShadowMotianlunUtil.logins.size());
		assertTrue(ShadowMotianlunUtil.backToCovers.isEmpty());
	}

	@Test
	public void cancelledOrRefusedLoginSendsAnEmptyMessage() throws Exception {
		// No account is set, so BDGameSDK.login reports a cancel. The result must still carry an
		// empty message, not the SDK's text.
		MotianlunUtil.showLoginJNI();
		// With V5Appid null, the next login fails after Baidu has accepted it, and this failure
		// must also have an empty message.
		Constants.V5Appid = null;
		for (JSONObject result : new JSONObject[] {json(ShadowMotianlunUtil.logins.get(0)), login("bd1")}) {
			assertFalse(result.getBoolean("success"));
			assertEquals("", result.getString("message"));
		}
	}

	@Test
	public void loginWithoutCallbackSendsNothingAndChecksIn() {
		// A check before any login must toast the not-logged-in text.
		MotianlunUtil.sharedUtil().doCheckLogin();
		assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
		BDGameSDK.setAccount("bd1", "token-bd1");
		// The no-callback login records no result, yet the check below passes, so the login still
		// happened.
		MotianlunUtil.showLoginJNINoCallback();
		assertTrue(ShadowMotianlunUtil.logins.isEmpty());
		MotianlunUtil.sharedUtil().doCheckLogin();
		assertEquals("验证登陆成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payOrdersFromV5AndMapsTheBaiduResult() throws Exception {
		login("bd1");
		// Each Baidu result code must map to a status toast, with success only for 0. The unknown
		// code -99 falls back to failed, and its last toast must have empty text. The order
		// serials v5o1 and v5o2 come from the V5 server in sequence.
		int[] codes = {0, -31, -30, -32, -99};
		String[] shown = {"支付成功", "支付失败", "支付取消", "支付进行中", "支付失败"};
		String[] sdkToasts = {"支付成功:订单v5o1, 600分", "支付失败：订单v5o2, 600分", "取消支付", "订单已经提交，支付结果请耐心等待", ""};
		for (int i = 0; i < codes.length; i++) {
			// Reset each round so showedToast sees only this pay's toasts.
			ShadowToast.reset();
			BDGameSDK.setPayResultCode(codes[i]);
			MotianlunUtil.showPayJNI(PAY);
			assertTrue(shown[i], ShadowToast.showedToast(shown[i]));
			assertEquals(sdkToasts[i], ShadowToast.getTextOfLatestToast());
			assertEquals(codes[i] == 0, json(ShadowMotianlunUtil.pays.get(i)).getBoolean("success"));
		}
	}

	@Test
	public void payIsRefusedBeforeLoginForABadOrderAndAfterLogout() throws Exception {
		// Before login, pay must be refused with a toast.
		MotianlunUtil.showPayJNI(PAY);
		assertEquals("用户没有登录，请重新登录后再支付", ShadowToast.getTextOfLatestToast());
		login("bd1");
		// An order of money 0 must end in the failed toast.
		MotianlunUtil.showPayJNI("{\"money\":0,\"userLV\":12,\"serverneed2\":\"s1\"}");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// With the server stopped, the next pay must fail with the network message. Index 1 means
		// only one of the two earlier refusals sent a result to native. A login count of 1 shows
		// no new login was attempted.
		server.stop();
		MotianlunUtil.showPayJNI(PAY);
		assertEquals("网络异常，请稍后再试", json(ShadowMotianlunUtil.pays.get(1)).getString("message"));
		assertEquals(1, ShadowMotianlunUtil.logins.size());
		// With the Baidu account cleared, any login attempted after logoutJNI is cancelled, so the
		// next pay meets the logged-out text.
		BDGameSDK.setAccount(null, null);
		MotianlunUtil.logoutJNI("");
		MotianlunUtil.showPayJNI(PAY);
		assertEquals("用户已经登出，请重新登录后再支付", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Keeps WX log messages that start with "doSetExtData " and drops that 13-character prefix
	 * with substring(13), which leaves the report JSON.
	 */
	private static List<String> reports() {
		List<String> reports = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WX")) {
			if (item.msg.startsWith("doSetExtData ")) reports.add(item.msg.substring(13));
		}
		return reports;
	}

	@Test
	public void roleReportGoesToTheSdkUnlessAFieldIsMissing() throws Exception {
		String userId = login("bd1").getString("userId");
		MotianlunUtil.tongjiJNI("{\"type\":\"levelUp\",\"uid\":\"r1\",\"userName\":\"Hero\",\"userLV\":12,"
				+ "\"serverName\":\"S1\",\"createTime\":\"1500000000123\"}");
		JSONObject report = json(reports().get(0));
		// _id takes the type, and roleId takes the V5 userId rather than uid r1. roleCTime is
		// createTime in seconds: 1500000000123 ms gives 1500000000. roleLevelMTime must be filled,
		// not -1.
		assertEquals("levelUp", report.getString("_id"));
		assertEquals(userId, report.getString("roleId"));
		assertEquals("1500000000", report.getString("roleCTime"));
		assertNotEquals("-1", report.getString("roleLevelMTime"));
		// Without serverName and createTime no report is logged, so the count stays at 1.
		MotianlunUtil.tongjiJNI("{\"type\":\"levelUp\",\"uid\":\"r1\",\"userName\":\"Hero\",\"userLV\":12}");
		assertEquals(1, reports().size());
	}

	@Test
	public void logoutGoesBackToCoverAndLogsInAgain() throws Exception {
		login("bd1");
		MotianlunUtil.logoutJNI("");
		// Logout must send one back-to-cover and no new login result, yet the check below passes,
		// so the user is logged in again without a callback.
		assertEquals(1, ShadowMotianlunUtil.backToCovers.size());
		assertEquals(1, ShadowMotianlunUtil.logins.size());
		MotianlunUtil.sharedUtil().doCheckLogin();
		assertEquals("验证登陆成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountSwitchAndSessionEndLogInAgainAndCancelledSwitchRefusesPay() throws Exception {
		String first = login("bd1").getString("userId");
		BDGameSDK.setAccount("bd2", "token-bd2");
		// Result 0 from the change-account listener must send a second login result with a
		// different userId, plus one back-to-cover.
		BDGameSDK.getChangeAccountListener().onResponse(0, "", null);
		assertEquals(2, ShadowMotianlunUtil.logins.size());
		assertNotEquals(first, json(ShadowMotianlunUtil.logins.get(1)).getString("userId"));
		assertEquals(1, ShadowMotianlunUtil.backToCovers.size());
		// An ended session must log in again and send a third login result.
		BDGameSDK.getSessionInvalidListener().onResponse(0, "", null);
		assertEquals(3, ShadowMotianlunUtil.logins.size());
		// Result -1 from the change-account listener must leave the user logged out, so the pay is
		// refused.
		BDGameSDK.getChangeAccountListener().onResponse(-1, "", null);
		MotianlunUtil.showPayJNI(PAY);
		assertEquals("用户已经登出，请重新登录后再支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void quitExitsThroughBaidu() {
		MotianlunUtil.sharedUtil();
		final boolean[] exited = {false};
		// Passes only if sdkQuit reaches the exit callback; BDGameSDK.gameExit calls its listener
		// right away.
		BRIDETRA_UserManagerImpl.getInstance().sdkQuit(controller.get(), () -> exited[0] = true);
		assertTrue(exited[0]);
	}

	@Test
	public void resumeRegistersTheListenersAgainUnlessLoggedOut() {
		MotianlunUtil.sharedUtil();
		BRIDETRA_UserManagerImpl plugin = BRIDETRA_UserManagerImpl.getInstance();
		// Both listeners are cleared, and the lifecycle hooks below must register them again.
		BDGameSDK.setSuspendWindowChangeAccountListener(null);
		BDGameSDK.setSessionInvalidListener(null);
		plugin.onPause(controller.get());
		plugin.onResume(controller.get());
		plugin.onStop(controller.get());
		plugin.onRestart(controller.get());
		assertNotNull(BDGameSDK.getChangeAccountListener());
		assertNotNull(BDGameSDK.getSessionInvalidListener());
		MotianlunUtil.logoutJNI("");
		// After logout, onResume must not register the change-account listener again.
		BDGameSDK.setSuspendWindowChangeAccountListener(null);
		plugin.onResume(controller.get());
		assertNull(BDGameSDK.getChangeAccountListener());
		// These two calls are only expected not to throw.
		plugin.onDestroy(controller.get());
		plugin.applicationDestroy(controller.get());
	}
}
