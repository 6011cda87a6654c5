/*
 * Stand-in for AndEngine's Background, written for this project: a plain colour, kept as values.
 * Nothing is drawn.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background implements IBackground {
	protected float mRed;
	protected float mGreen;
	protected float mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
	}
}
