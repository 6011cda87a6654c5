/*
 * Stand-in for AndEngine's FontFactory, written for this project: makes a Font from a font asset,
 * which is opened to check that it is there.
 */
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	/** pAssetBasePath must end with "/", e.g. "font/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			final InputStream in = pAssetManager.open(path);
			in.close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not open the font asset '" + path + "'.", e);
		}
		return new Font(pFontManager, pTexture, path, pSize, pAntiAlias, pColor);
	}
}
