/*
 * Stand-in for AndEngine's EaseStrongOut, written for this project: fast start, slow end, fifth
 * power.
 */
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static EaseStrongOut INSTANCE;

	private EaseStrongOut() {
	}

	public static EaseStrongOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseStrongOut();
		}
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		final float rest = 1 - t;
		return 1 - rest * rest * rest * rest * rest;
	}
}
