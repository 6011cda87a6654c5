/*
 * Stand-in for AndEngine's ITexture, written for this project: a texture of a given size that can
 * be loaded and unloaded (a flag only; there is no GL here).
 */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();

	int getWidth();

	int getHeight();
}
