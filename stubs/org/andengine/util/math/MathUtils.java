/*
 * Stand-in for AndEngine's MathUtils, written for this project.
 */
package org.andengine.util.math;

/**
 * Degree/radian conversion and atan2, computed in double by java.lang.Math, returned as float.
 */
public final class MathUtils {
	private MathUtils() {
	}

	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}

	public static float atan2(final float pY, final float pX) {
		return (float) Math.atan2(pY, pX);
	}
}
