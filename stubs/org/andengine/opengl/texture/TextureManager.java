/*
 * Stand-in for AndEngine's TextureManager, written for this project. There is no GL here, so it
 * holds nothing.
 */
package org.andengine.opengl.texture;

public class TextureManager {
}
