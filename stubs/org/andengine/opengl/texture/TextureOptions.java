/*
 * Stand-in for AndEngine's TextureOptions, written for this project: names of the filtering and
 * wrapping choices, kept as values.
 */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(false, true);
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions(true, false);

	private final boolean mRepeating;
	private final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pRepeating, final boolean pPreMultiplyAlpha) {
		mRepeating = pRepeating;
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
