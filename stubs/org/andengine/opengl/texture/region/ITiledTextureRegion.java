/*
 * Stand-in for AndEngine's ITiledTextureRegion, written for this project: an image split into
 * columns and rows of equal tiles; getWidth and getHeight give one tile's size.
 */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
