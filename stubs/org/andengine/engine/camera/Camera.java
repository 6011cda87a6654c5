/*
 * Stand-in for AndEngine's Camera, written for this project: the view onto the scene, a rectangle
 * whose bottom-left is (x, y) in scene coordinates. It can follow an entity and carry a HUD.
 */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	protected float mXMin;
	protected float mYMin;
	protected float mXMax;
	protected float mYMax;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mXMax = pX + pWidth;
		mYMax = pY + pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mXMax - mXMin;
	}

	public float getHeight() {
		return mYMax - mYMin;
	}

	public float getCenterX() {
		return (mXMin + mXMax) * 0.5f;
	}

	public float getCenterY() {
		return (mYMin + mYMax) * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float halfWidth = getWidth() * 0.5f;
		final float halfHeight = getHeight() * 0.5f;
		mXMin = pCenterX - halfWidth;
		mXMax = pCenterX + halfWidth;
		mYMin = pCenterY - halfHeight;
		mYMax = pCenterY + halfHeight;
	}

	public IEntity getChaseEntity() {
		return mChaseEntity;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	/** Centres the view on the chase entity, if any. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
