/*
 * Stand-in for AndEngine's FontManager, written for this project. There is no GL here, so it holds
 * nothing.
 */
package org.andengine.opengl.font;

public class FontManager {
}
