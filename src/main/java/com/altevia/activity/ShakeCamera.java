/*
 * A BoundCamera with the same constructor; GameActivity creates it and scenes reach it through
 * ResourcesManager.
 */
package com.altevia.activity;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a bounded camera that chases the arrow in flight.
 */
public class ShakeCamera extends BoundCamera {
	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
