/*
 * Robolectric shadow that swaps DownjoyUtil's two native callbacks for recorders. Each JSON string
 * is appended in call order, so tests read the nth result by index. The lists are static and keep
 * their entries until reset is called.
 */
package com.cyrinix.g1;

import com.cyrinix.g1.channel.DownjoyUtil;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native game's side of DownjoyUtil: keeps the JSON of each native call.
 */
@Implements(DownjoyUtil.class)
public class ShadowDownjoyUtil {
	public static final List<String> logins = new ArrayList<>();
	public static final List<String> pays = new ArrayList<>();

	@Implementation
	protected static void showLoginFinishedJNI(String json) {
		logins.add(json);
	}

	@Implementation
	protected static void showPayFinishedJNI(String json) {
		pays.add(json);
	}

	public static void reset() {
		logins.clear();
		pays.clear();
	}
}
