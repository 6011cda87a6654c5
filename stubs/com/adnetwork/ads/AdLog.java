/*
 * Stand-in for an ad network's SDK, written for this project: no ad is fetched or shown. The
 * banner and the interstitial only record and log what they are asked to do.
 */
package com.adnetwork.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdLog {
	private static final List<String> ENTRIES = new ArrayList<>();

	private AdLog() {
	}

	static void record(String pEntry) {
		ENTRIES.add(pEntry);
		Log.i("Ads", pEntry);
	}

	/** What was asked since the last call, oldest first. */
	public static List<String> drain() {
		List<String> entries = new ArrayList<>(ENTRIES);
		ENTRIES.clear();
		return entries;
	}
}
