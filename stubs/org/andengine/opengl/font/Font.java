/*
 * Stand-in for AndEngine's Font, written for this project: a font file at a size, on a texture.
 * No glyph is rendered, so nothing else of it is kept.
 */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final float mSize;

	public Font(final ITexture pTexture, final float pSize) {
		mTexture = pTexture;
		mSize = pSize;
	}

	public float getSize() {
		return mSize;
	}

	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
		mTexture.load();
	}
}
