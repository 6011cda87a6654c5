/*
 * Builds the background, title, back button and a WorldSelector sized to the camera that creates
 * and shows the world tiles. The build runs during construction.
 */
package com.altevia.scene;

import com.altevia.base.BaseScene;
import com.altevia.base.GameData;
import com.altevia.levelselect.WorldSelector;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The world grid. An unlocked world opens its level select; back returns to the main menu.
 */
public class WorldSelectScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(500, 300, resourcesManager.mLevelSelectBackgroundRegion, vbom));
		attachChild(new Sprite(500, 555, resourcesManager.mWorldtextRegion, vbom));
		attachBackButton();

		// Only the unlocked level is passed; the selected chapter is set later, when a world is
		// chosen through LoadWorld.
		WorldSelector worldSelector = new WorldSelector(GameData.getInstance().getCurrentLevel(), ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, engine);
		worldSelector.createTiles(resourcesManager.mLevelboxRegion, resourcesManager.mLevelSelectLockRegion, resourcesManager.font);
		worldSelector.show();
	}

	@Override
	public void onBackKeyPressed() {
		// loadMenuScene does not call leaveGame. The menu atlas is already loaded here, because
		// this scene is reached from the menu or after leaveGame.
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
