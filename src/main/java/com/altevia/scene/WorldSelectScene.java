package com.altevia.scene;

import com.altevia.base.BaseScene;
import com.altevia.base.GameData;
import com.altevia.levelselect.WorldSelector;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The world grid. An unlocked world opens its level select; back returns to the main menu.
 */
public class WorldSelectScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(500, 300, resourcesManager.mLevelSelectBackgroundRegion, vbom));
		attachChild(new Sprite(500, 555, resourcesManager.mWorldtextRegion, vbom));
		attachBackButton(this);

		WorldSelector worldSelector = new WorldSelector(GameData.getInstance().getCurrentLevel(), ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, engine);
		worldSelector.createTiles(resourcesManager.mLevelboxRegion, resourcesManager.mLevelSelectLockRegion, resourcesManager.font);
		worldSelector.show();
	}

	/**
	 * The back button of both select scenes, top left; it does what the back key does.
	 */
	static void attachBackButton(final BaseScene pScene) {
		final Sprite back = new Sprite(80, 555, ResourcesManager.getInstance().mLevelSelectBackButtonRegion, ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1f);
					pScene.onBackKeyPressed();
				}
				return true;
			}
		};
		pScene.registerTouchArea(back);
		pScene.attachChild(back);
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_WORLD;
	}

	@Override
	public void disposeScene() {
		detachChildren();
		clearTouchAreas();
		dispose();
	}
}
