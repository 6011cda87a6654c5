/*
 * Stand-in for AndEngine's Color, written for this project: only the white that the game names.
 * Nothing is drawn, so it carries no values.
 */
package org.andengine.util.adt.color;

public class Color {
	public static final Color WHITE = new Color();

	private Color() {
	}
}
