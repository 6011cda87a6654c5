/*
 * Stand-in for an ad network's banner view, written for this project: it fetches nothing and
 * records in AdLog what it is asked to show or hide.
 */
package com.adnetwork.ads;

import android.content.Context;

public class BannerAd {
	public BannerAd(Context pContext) {
	}

	public void show() {
		AdLog.record("banner shown");
	}

	public void hide() {
		AdLog.record("banner hidden");
	}
}
