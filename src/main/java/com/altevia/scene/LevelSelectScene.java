/*
 * Builds the background, title, back button and a LevelSelector for the selected chapter and the
 * unlocked level; the selector creates and shows the tiles. Everything is built during
 * construction, through createScene.
 */
package com.altevia.scene;

import com.altevia.base.BaseScene;
import com.altevia.base.GameData;
import com.altevia.levelselect.LevelSelector;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * The level grid of the selected chapter, with the star each won level earned. An unlocked level
 * starts the game; back returns to the world select.
 */
public class LevelSelectScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(500, 300, resourcesManager.mLevelSelectBackgroundRegion, vbom));
		attachChild(new Sprite(500, 555, resourcesManager.mLeveltextRegion, vbom));
		attachBackButton();

		// Both values are read while the scene is being constructed, so LoadWorld must set
		// SelectedChapter before the scene is created.
		LevelSelector levelSelector = new LevelSelector(GameData.getInstance().getCurrentLevel(), GameData.getInstance().SelectedChapter, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, this, engine);
		levelSelector.createTiles(resourcesManager.mLevelboxRegion, resourcesManager.mLevelSelectLockRegion, resourcesManager.mLevelSelectStar1Region, resourcesManager.mLevelSelectStar2Region, resourcesManager.mLevelSelectStar3Region, resourcesManager.font);
		levelSelector.show();
	}

	@Override
	public void onBackKeyPressed() {
		// loadWorldScene calls leaveGame first, which does nothing here because the current scene
		// is not a GameScene.
		SceneManager.getInstance().loadWorldScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVEL;
	}

	@Override
	public void disposeScene() {
		// Children are detached and touch areas cleared before dispose, so no disposed sprite is
		// left registered for touches.
		detachChildren();
		clearTouchAreas();
		dispose();
	}
}
