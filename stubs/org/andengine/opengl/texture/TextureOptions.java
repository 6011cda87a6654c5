/*
 * Stand-in for AndEngine's TextureOptions, written for this project: names of the filtering and
 * wrapping choices. Nothing is drawn, so they carry no values.
 */
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
