/*
 * Keeps the single current scene and moves between splash, menu, world select, level select and
 * game. Textures follow the switches: entering a level loads the game resources once and unloads
 * the menu atlas, and leaveGame reverses that before any menu scene is built. Every switch after
 * the first goes through setScene, which needs a current scene, so createSplashScene must run
 * first.
 */
package com.altevia.manager;

import com.altevia.base.BaseScene;
import com.altevia.base.GameData;
import com.altevia.scene.GameScene;
import com.altevia.scene.LevelSelectScene;
import com.altevia.scene.MainMenuScene;
import com.altevia.scene.SplashScene;
import com.altevia.scene.WorldSelectScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

/**
 * Switches between the scenes: splash, main menu, world select, level select and the game. The
 * scene left is disposed.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_WORLD,
		SCENE_LEVEL,
		SCENE_GAME,
	}

	/**
	 * Set directly by createSplashScene, since at that point there is no earlier scene to dispose.
	 */
	private BaseScene currentScene;
	/**
	 * False until loadGameResources runs, and again after the game textures are unloaded.
	 */
	private boolean isGameLoaded;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	private void setScene(BaseScene pScene) {
		// The new scene is already built, because its constructor ran createScene, while the old
		// one is still alive. The engine switches to the new scene before the old one is disposed,
		// so the engine never holds a disposed scene.
		BaseScene left = currentScene;
		currentScene = pScene;
		ResourcesManager.getInstance().engine.setScene(pScene);
		left.disposeScene();
	}

	/**
	 * The first scene of a new activity, whose engine holds none of the game textures yet.
	 */
	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		isGameLoaded = false;
		ResourcesManager.getInstance().loadSplashScreen();
		currentScene = new SplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene() {
		// Menu resources load before the constructor, because MainMenuScene.createScene uses the
		// regions immediately. The splash texture is unloaded only after the splash scene has been
		// disposed in setScene.
		ResourcesManager.getInstance().loadMenuResources();
		setScene(new MainMenuScene());
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	public void loadMenuScene(Engine pEngine) {
		setScene(new MainMenuScene());
	}

	public void loadWorldScene(Engine pEngine) {
		leaveGame();
		setScene(new WorldSelectScene());
	}

	public void LoadWorld(int pChapter) {
		// Set before the scene is built, because LevelSelectScene reads SelectedChapter while it
		// is being constructed.
		GameData.getInstance().SelectedChapter = pChapter;
		loadlevelScene(ResourcesManager.getInstance().engine);
	}

	public void loadlevelScene(Engine pEngine) {
		leaveGame();
		setScene(new LevelSelectScene());
	}

	public void LoadLevel(int pLevel) {
		// Set before GameScene is constructed, for the same reason as SelectedChapter in
		// LoadWorld.
		GameData.getInstance().SelectedLevel = pLevel;
		loadGameScene(ResourcesManager.getInstance().engine);
	}

	/**
	 * A new game scene of the selected chapter and level. The menu atlas is unloaded while a level
	 * plays.
	 */
	public void loadGameScene(Engine pEngine) {
		ResourcesManager resourcesManager = ResourcesManager.getInstance();
		// Loads only while the flag is false, so going from a game scene straight into another
		// game scene reuses the loaded resources.
		if (!isGameLoaded) {
			resourcesManager.loadGameResources();
			isGameLoaded = true;
		}
		// The menu atlas is unloaded only when coming from a menu scene. From a game scene it is
		// already unloaded, so it is not unloaded twice.
		if (!(currentScene instanceof GameScene)) resourcesManager.unloadMenuTextures();
		setScene(new GameScene());
	}

	/**
	 * From the game back to a menu: the game textures go, the menu atlas comes back, and the
	 * camera drops the game's HUD and chase and looks at the menu again.
	 */
	private void leaveGame() {
		// Runs before setScene in both callers, so the menu textures are back before the next
		// scene's createScene uses them. From any non-game scene it does nothing.
		if (currentScene instanceof GameScene) {
			ResourcesManager resourcesManager = ResourcesManager.getInstance();
			resourcesManager.unloadGameTextures();
			isGameLoaded = false;
			resourcesManager.loadMenuTextures();
			resourcesManager.camera.setHUD(null);
			resourcesManager.camera.setChaseEntity(null);
			// The centre is half the camera size, for example 500,300 on a 1000x600 camera.
			resourcesManager.camera.setCenter(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f);
		}
	}
}
