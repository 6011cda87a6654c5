/*
 * Stand-in for AndEngine's Font, written for this project: a font file at a size and colour, kept
 * as values. No glyph is rendered.
 */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final String mAssetPath;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}

	public float getSize() {
		return mSize;
	}

	/**
	 * Empty in this stub; AndEngine's Font renders the given characters' glyphs into its texture.
	 */
	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
		mTexture.load();
	}
}
