/*
 * Stand-in for AndEngine's IEaseFunction, written for this project: maps elapsed time to the
 * share of the change done, 0 to 1.
 */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
