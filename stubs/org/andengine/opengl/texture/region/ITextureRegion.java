/*
 * Stand-in for AndEngine's ITextureRegion, written for this project: an image of an atlas, with
 * its size in pixels and the asset it came from.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	/** The asset path the image was read from, e.g. "gfx/menu/play.png". */
	String getFileName();

	ITextureRegion deepCopy();
}
