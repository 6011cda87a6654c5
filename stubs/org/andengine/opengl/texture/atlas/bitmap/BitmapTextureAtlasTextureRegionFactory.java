/*
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory, written for this project: makes
 * texture regions from PNG assets. Each asset is opened and its size read from the PNG header
 * (IHDR width and height, bytes 16 to 23, big-endian); the pixels are not read.
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** pAssetBasePath must end with "/", e.g. "gfx/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		// Every region of a buildable atlas sits at 0,0 here because build places nothing; in
		// AndEngine the builder sets its position.
		return new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1], path);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1], path);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		return new TiledTextureRegion(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows, path);
	}

	private static int[] readPngSize(final Context pContext, final String pPath) {
		try (InputStream in = pContext.getAssets().open(pPath)) {
			final DataInputStream data = new DataInputStream(in);
			data.readFully(new byte[16]);
			final int width = data.readInt();
			final int height = data.readInt();
			return new int[] { width, height };
		} catch (final IOException e) {
			// A missing or too-short asset throws here, while AndEngine's asset source logs the
			// failure and goes on with a size of zero.
			throw new IllegalArgumentException("Could not read the image asset '" + pPath + "'.", e);
		}
	}
}
