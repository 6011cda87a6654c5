/*
 * Stand-in for AndEngine's BoundCamera, written for this project: a camera that, while its bounds
 * are enabled, keeps its view inside them. A bound span smaller than the view centres the view on
 * it.
 */
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		mBoundsXMin = pBoundsXMin;
		mBoundsYMin = pBoundsYMin;
		mBoundsXMax = pBoundsXMax;
		mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		if (mBoundsEnabled) {
			super.setCenter(clamp(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()), clamp(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
		} else {
			super.setCenter(pCenterX, pCenterY);
		}
	}

	private static float clamp(final float pCenter, final float pBoundsMin, final float pBoundsMax, final float pViewSize) {
		if (pBoundsMax - pBoundsMin < pViewSize) {
			return (pBoundsMin + pBoundsMax) * 0.5f;
		}
		return Math.max(pBoundsMin + pViewSize * 0.5f, Math.min(pBoundsMax - pViewSize * 0.5f, pCenter));
	}
}
