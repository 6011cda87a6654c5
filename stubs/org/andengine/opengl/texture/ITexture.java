/*
 * Stand-in for AndEngine's ITexture, written for this project: a texture that can be loaded and
 * unloaded (there is no GL here, so neither does anything).
 */
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}
