/*
 * Draws a plain colour background, then repositions every attached entity each frame from the
 * camera's bottom-left corner and that entity's factors. Entities are handled in the order they
 * were attached. A repeating axis wraps its offset by the entity's size.
 */
package com.altevia.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

import java.util.ArrayList;

/**
 * A background of one colour carrying entities that scroll with the camera by their own factors.
 * Entity positions are screen positions: factor 0 keeps an entity fixed on the screen, factor 1
 * moves it with the world.
 */
public class ParallaxBackground2d extends Background {
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<>();

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		// The colour is drawn first, then each entity is moved for this frame's camera.
		super.onDraw(pGLState, pCamera);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(pCamera);
		}
	}

	public static class ParallaxBackground2dEntity {
		private final float mParallaxFactorX;
		private final float mParallaxFactorY;
		private final IEntity mEntity;
		private final float mBaseX;
		private final float mBaseY;
		private final boolean mRepeatX;
		private final boolean mRepeatY;

		/**
		 * A repeating entity wraps by its own size, so a copy of it always covers the screen.
		 */
		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity, boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			// The base is captured from the entity's position at construction, so the position
			// must be set before wrapping the entity. Any later setPosition is overwritten on the
			// next frame.
			mBaseX = pEntity.getX();
			mBaseY = pEntity.getY();
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
			mEntity.setCullingEnabled(pShouldCull);
		}

		void onDraw(Camera pCamera) {
			// The offset grows with the camera position times the factor: factor 0.5 with camera
			// xMin 300 gives offset -150.
			float offsetX = -pCamera.getXMin() * mParallaxFactorX;
			float offsetY = -pCamera.getYMin() * mParallaxFactorY;
			// Java's remainder keeps the sign of the dividend: width 200 and offset -450 give -50.
			// A zero size is skipped because a float remainder by 0 is NaN.
			if (mRepeatX && mEntity.getWidth() > 0) offsetX %= mEntity.getWidth();
			if (mRepeatY && mEntity.getHeight() > 0) offsetY %= mEntity.getHeight();
			mEntity.setPosition(mBaseX + offsetX, mBaseY + offsetY);
		}
	}
}
