/*
 * Robolectric shadow that swaps MotianlunUtil's native login, pay and back-to-cover calls for
 * recorders. Each JSON string is appended in call order, so a test reads the nth one by index. The
 * lists are static and keep entries across tests until reset, which GameTestBase and Start call.
 */
package com.cyrinix.g1;

import com.cyrinix.g1.channel.MotianlunUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native game's side of MotianlunUtil: keeps the JSON of each native call.
 */
@Implements(MotianlunUtil.class)
public class ShadowMotianlunUtil {
	public static final List<String> logins = new ArrayList<>();
	public static final List<String> pays = new ArrayList<>();
	public static final List<String> backToCovers = new ArrayList<>();

	@Implementation
	protected static void showLoginFinishedJNI(String json) {
		logins.add(json);
	}

	@Implementation
	protected static void showPayFinishedJNI(String json) {
		pays.add(json);
	}

	@Implementation
	protected static void backToCoverJNI(String json) {
		backToCovers.add(json);
	}

	public static void reset() {
		logins.clear();
		pays.clear();
		backToCovers.clear();
	}
}
