/*
 * Stand-in for AndEngine's SoundFactory, written for this project: it opens the asset (base path
 * plus name) to make sure it is there, closes it again and hands back a new Sound. A missing asset
 * throws IOException.
 */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	/** The folder under assets the sounds come from, ending with "/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = sAssetBasePath + pAssetPath;
		final InputStream in = pContext.getAssets().open(assetPath);
		in.close();
		return new Sound();
	}
}
