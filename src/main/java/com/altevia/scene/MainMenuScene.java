/*
 * Builds the main menu and an exit board on a HUD that stays fixed to the screen. The play, sound
 * and share actions each check ADboard's static isexitmenushowed flag when tapped. The exit button
 * and the back key both call adBoard.show().
 */
package com.altevia.scene;

import android.content.Intent;

import com.altevia.base.BaseScene;
import com.altevia.manager.SFXManager;
import com.altevia.manager.SceneManager;
import com.altevia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Background, logo, play, sound switch, exit and share. The exit board with its ad lives on this
 * scene's HUD; the exit button and the back key open and close it. While it shows, play, sound and
 * share do nothing.
 */
public class MainMenuScene extends BaseScene {
	/**
	 * Assigned in createScene, which runs inside BaseScene's constructor. An initializer on these
	 * fields would run afterwards and reset them to null, so they must stay without one.
	 */
	private HUD hud;
	private ADboard adBoard;

	@Override
	public void createScene() {
		attachChild(new Sprite(500, 300, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(500, 460, resourcesManager.ShakeBKRegion, vbom));

		attachButton(500, 250, resourcesManager.mPlayButtonRegion, new Runnable() {
			public void run() {
				// The flag is static on ADboard and is read at every tap, so it reflects the
				// board's state at that moment.
				if (!ADboard.isexitmenushowed) SceneManager.getInstance().loadWorldScene(engine);
			}
		});

		// Tile 0 shows sound on, tile 1 sound off.
		final TiledSprite sound = new TiledSprite(80, 70, resourcesManager.soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts on release only. It flips the shared switch and then shows the tile for the
				// new state: turning sound off shows tile 1.
				if (pSceneTouchEvent.isActionUp() && !ADboard.isexitmenushowed) {
					SFXManager.setSoundEnabled(!SFXManager.isSoundEnabled());
					this.setCurrentTileIndex(SFXManager.isSoundEnabled() ? 0 : 1);
				}
				return true;
			}
		};
		// The starting tile follows SFXManager, whose state outlives this scene, so a toggle still
		// shows after returning to the menu.
		sound.setCurrentTileIndex(SFXManager.isSoundEnabled() ? 0 : 1);
		registerTouchArea(sound);
		attachChild(sound);

		attachButton(200, 70, resourcesManager.mShareButtonRegion, new Runnable() {
			public void run() {
				if (!ADboard.isexitmenushowed) share();
			}
		});
		attachButton(920, 70, resourcesManager.mExitButtonRegion, new Runnable() {
			public void run() {
				// Unlike the other buttons, this one does not check isexitmenushowed; show() is
				// called whether or not the board is already up.
				adBoard.show();
			}
		});

		hud = new HUD();
		// The board's rectangle spans the screen below its bottom edge; show() slides it up so the
		// ad at its lower edge rises into view.
		adBoard = new ADboard(500, 0, 1000, 600, vbom);
		adBoard.init(hud);
		hud.attachChild(adBoard);
		// The HUD draws over the scene in screen coordinates, so the board stays put whatever the
		// camera does.
		camera.setHUD(hud);
	}

	private void share() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + activity.getPackageName());
		// The chooser lets the user pick the app that receives the text.
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}

	@Override
	public void onBackKeyPressed() {
		adBoard.show();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// setScene builds the next scene before disposing this one. The check keeps a HUD that the
		// next scene has already set.
		if (camera.getHUD() == hud) camera.setHUD(null);
		detachChildren();
		clearTouchAreas();
		dispose();
	}
}
