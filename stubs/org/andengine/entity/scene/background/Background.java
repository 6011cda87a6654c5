/*
 * Stand-in for AndEngine's Background, written for this project: a plain colour. Nothing is drawn,
 * so the colour is not kept.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background implements IBackground {
	/**
	 * AndEngine's Background keeps this colour and clears the screen with it.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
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
