/*
 * Holds the engine references every scene needs and builds each scene's content inside its
 * constructor. SceneManager then works with any scene through the four abstract methods: content
 * creation, back handling, type and disposal. attachButton and attachBackButton give the menus one
 * shared press behaviour.
 */
package com.altevia.base;

import com.altevia.activity.GameActivity;
import com.altevia.activity.ShakeCamera;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Base of every scene. The engine references come from ResourcesManager, so prepareManager must
 * have run. The constructor calls createScene(), before any field initializer of a subclass runs.
 */
public abstract class BaseScene extends Scene {
	/**
	 * Copied once from ResourcesManager at construction, so a scene keeps the references that were
	 * current when it was built.
	 */
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// The references above are assigned first because createScene uses them straight away.
		createScene();
	}

	/**
	 * A menu button: it grows while pressed and runs pAction when released.
	 */
	protected void attachButton(float pX, float pY, ITextureRegion pTextureRegion, final Runnable pAction) {
		// Pressing scales the button to 1.1 and releasing restores 1 and runs pAction. Returning
		// true consumes every event on the button, moves included.
		final Sprite button = new Sprite(pX, pY, pTextureRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					pAction.run();
				}
				return true;
			}
		};
		// Without registration onAreaTouched never receives events; attaching only makes the
		// button visible.
		registerTouchArea(button);
		attachChild(button);
	}

	/**
	 * The back button of the select scenes, top left; it does what the back key does.
	 */
	protected void attachBackButton() {
		attachButton(80, 555, resourcesManager.mLevelSelectBackButtonRegion, new Runnable() {
			public void run() {
				// Calls the subclass's own back handler, so the button and the back key take the
				// same path.
				onBackKeyPressed();
			}
		});
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
