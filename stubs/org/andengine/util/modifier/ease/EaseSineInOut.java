/*
 * Stand-in for AndEngine's EaseSineInOut, written for this project: slow start and end along a half
 * cosine.
 */
package org.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {
	private static EaseSineInOut INSTANCE;

	private EaseSineInOut() {
	}

	public static EaseSineInOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseSineInOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return (float) (0.5 - 0.5 * Math.cos(Math.PI * t));
	}
}
