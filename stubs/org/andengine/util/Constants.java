/*
 * Stand-in for AndEngine's Constants, written for this project: indexes into a {x, y} pair.
 */
package org.andengine.util;

public final class Constants {
	public static final int VERTEX_INDEX_X = 0;
	public static final int VERTEX_INDEX_Y = 1;

	private Constants() {
	}
}
