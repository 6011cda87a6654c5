/*
 * Shows a single splash sprite and disposes it together with the scene when SceneManager moves on.
 */
package com.altevia.scene;

import com.altevia.base.BaseScene;
import com.altevia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image in the middle of the screen while the game starts.
 */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		// Centred on the camera centre as it stands at construction.
		splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
