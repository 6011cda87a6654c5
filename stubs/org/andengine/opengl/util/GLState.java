/*
 * Stand-in for AndEngine's GLState, written for this project. There is no GL here, so it holds
 * nothing.
 */
package org.andengine.opengl.util;

public class GLState {
}
