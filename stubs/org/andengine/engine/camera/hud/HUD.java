/*
 * Stand-in for AndEngine's HUD, written for this project: a scene fixed to the camera. Its
 * coordinates, and those of the touches it gets, are camera coordinates.
 */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		setBackgroundEnabled(false);
	}
}
