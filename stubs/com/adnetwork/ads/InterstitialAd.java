/*
 * Stand-in for an ad network's full-screen interstitial, written for this project: it fetches
 * nothing and records in AdLog that it was asked to show.
 */
package com.adnetwork.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context pContext) {
	}

	public void show() {
		AdLog.record("interstitial shown");
	}
}
