/*
 * Stand-in for AndEngine's PathModifier, written for this project. The game names only its Path
 * type, so this keeps no more than a path's points.
 */
package org.andengine.entity.modifier;

public class PathModifier {
	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			mCoordinatesX = new float[pLength];
			mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mCoordinatesX[mIndex] = pX;
			mCoordinatesY[mIndex] = pY;
			mIndex++;
			return this;
		}
	}
}
