/*
 * Runs the game's one activity. It builds the camera and engine options, loads the saved progress
 * into GameData, and prepares ResourcesManager before any scene exists. It then hands SceneManager
 * the splash scene and switches to the main menu after a two-second timer. The back key goes to
 * the current scene. Saving is reached directly or through the main-looper handler. Ad calls are
 * moved onto the UI thread.
 */
package com.altevia.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.adnetwork.ads.BannerAd;
import com.adnetwork.ads.InterstitialAd;
import com.altevia.base.GameData;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's only activity: it builds the engine, shows the splash, then the main menu, keeps the
 * saved progress and drives the ads.
 */
public class GameActivity extends BaseGameActivity {
	/**
	 * Debug switches: SKIPLEVEL opens locked worlds and levels, DEBUG draws the physics bodies.
	 */
	public boolean SKIPLEVEL = false;
	public boolean DEBUG = false;

	/**
	 * The file name and keys are shared by loadPreferences and savePreferences. Renaming either
	 * one makes an installed game start again from level 1 with best score 0.
	 */
	private static final String PREFERENCES = "gamedata";
	private static final String KEY_CURRENT_LEVEL = "currentlevel";
	private static final String KEY_BEST_SCORE = "bestscore";

	/**
	 * Created in onCreateEngineOptions, which runs before onCreateResources passes it to
	 * ResourcesManager. Scenes reach the same object from there.
	 */
	private ShakeCamera camera;
	private BannerAd mBannerAd;
	private InterstitialAd mInterstitialAd;

	/**
	 * Message 1 saves the progress.
	 */
	public final Handler data = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 does anything; other codes are ignored. The handler is bound to the
			// main looper, so a message sent from any thread saves on the main thread.
			if (msg.what == 1) savePreferences();
		}
	};

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera starts at 0,0 and shows CAMERA_WIDTH by CAMERA_HEIGHT world units.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// true asks for fullscreen. RatioResolutionPolicy scales the view to the largest size with
		// the camera's aspect ratio, leaving bars where the screen's ratio differs.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
		// The engine offers a sound manager only when this is set. SFXManager loads every effect
		// through that sound manager.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Runs first so GameData already holds the saved level before any scene reads it.
		loadPreferences();
		mBannerAd = new BannerAd(this);
		mInterstitialAd = new InterstitialAd(this);
		// Must run before onCreateScene, because every BaseScene constructor copies the engine,
		// activity, camera and vbom from ResourcesManager. The callback then lets the engine move
		// on to creating the scene.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	/**
	 * The splash stays for two seconds, then the menu resources load and the main menu shows.
	 */
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer fires after 2 seconds of engine time. Unregistering it in its own callback
		// removes the spent handler, so the menu is created only once.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Population finishes at once, with only the splash shown. The menu arrives later from the
		// timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so back never finishes the activity here. The current
		// scene decides what happens, for example the main menu opens its exit board.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void loadPreferences() {
		SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
		// On a first run nothing is saved, so level 1 is the unlocked level and the best score is
		// 0.
		GameData.getInstance().setCurrentLevel(preferences.getInt(KEY_CURRENT_LEVEL, 1));
		GameData.getInstance().bestscore = preferences.getInt(KEY_BEST_SCORE, 0);
	}

	public void savePreferences() {
		// apply updates the in-memory preferences at once and writes to disk in the background. A
		// later loadPreferences in the same process therefore sees the new values.
		getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
				.putInt(KEY_CURRENT_LEVEL, GameData.getInstance().getCurrentLevel())
				.putInt(KEY_BEST_SCORE, GameData.getInstance().bestscore)
				.apply();
	}

	public void showBannerAds() {
		// The ad objects are driven from the UI thread. runOnUiThread runs the call at once when
		// already on that thread and posts it otherwise.
		runOnUiThread(new Runnable() {
			public void run() {
				mBannerAd.show();
			}
		});
	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				mBannerAd.hide();
			}
		});
	}

	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				mInterstitialAd.show();
			}
		});
	}
}
