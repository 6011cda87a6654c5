/*
 * Drives GameActivity under Robolectric the way a player would. Touches and key events are
 * dispatched to the activity, and time advances on the main looper. screen, ads and intents report
 * what the game shows and starts. start or startToMenu must come first, and stop removes the
 * security manager afterwards. Coordinates are flipped from camera y-up to Android y-down only at
 * the point of dispatch.
 */
package com.altevia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.adnetwork.ads.AdLog;
import com.altevia.activity.GameActivity;
import com.altevia.base.CoolDown;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a user would, under Robolectric: touches and keys go in through the activity,
 * time passes through the main looper. Points are camera points: 0,0 bottom left, y up, on a
 * 1000x600 screen.
 */
public class GameDriver {
	/** Thrown in place of ending the JVM when the game calls System.exit. */
	public static class ExitCalled extends SecurityException {
	}

	/**
	 * Controls the current activity; restart replaces it with a new one.
	 */
	private ActivityController<GameActivity> mController;

	public GameActivity start() {
		// checkPermission allows everything, so only System.exit is blocked, and it throws
		// ExitCalled. stop removes this manager again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission pPermission) {
			}

			@Override
			public void checkExit(int pStatus) {
				throw new ExitCalled();
			}
		});
		// The shared cooldown outlives the test, but each test's clock starts anew: mark its last
		// release now, so a release from an earlier test does not lie in this clock's future.
		CoolDown.sharedCoolDown().setCooldownDelay(Long.MIN_VALUE);
		// With a delay of Long.MIN_VALUE, now - last >= delay holds for any value, so this call
		// passes and records now. The delay stays that way until game code sets its own.
		CoolDown.sharedCoolDown().checkValidity();
		// setup takes the activity through create, start and resume; the short wait then runs the
		// work those steps posted.
		mController = Robolectric.buildActivity(GameActivity.class).setup();
		waitSeconds(0.1f);
		return activity();
	}

	/** The splash's timer has passed and the main menu shows. */
	public GameActivity startToMenu() {
		start();
		// 2.5 s is past the splash's 2-second timer, so the menu has been created.
		waitSeconds(2.5f);
		return activity();
	}

	public GameActivity activity() {
		return mController.get();
	}

	/** The activity ends and a new one starts on the same app data. */
	public GameActivity restart() {
		// Preferences and files written by the old activity stay in place, so the new one loads
		// the saved progress.
		mController.pause().stop().destroy();
		mController = Robolectric.buildActivity(GameActivity.class).setup();
		waitSeconds(0.1f);
		return activity();
	}

	public void stop() {
		System.setSecurityManager(null);
	}

	public void waitSeconds(float pSeconds) {
		// The time is cut to whole milliseconds (0.016 s becomes 16 ms). idleFor moves the main
		// looper's clock forward and runs every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	public void tap(float pX, float pY) {
		// Down and up share one down time, which makes them one gesture.
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, pX, pY);
		waitSeconds(0.05f);
		touch(down, MotionEvent.ACTION_UP, pX, pY);
		waitSeconds(0.05f);
	}

	/** Down at the first point, ten moves to the second, up there. */
	public void drag(float pX1, float pY1, float pX2, float pY2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, pX1, pY1);
		for (int i = 1; i <= 10; i++) {
			waitSeconds(0.016f);
			// The points are interpolated evenly: from (0,0) to (100,50), the third move lands at
			// (30,15).
			touch(down, MotionEvent.ACTION_MOVE, pX1 + (pX2 - pX1) * i / 10, pY1 + (pY2 - pY1) * i / 10);
		}
		waitSeconds(0.016f);
		touch(down, MotionEvent.ACTION_UP, pX2, pY2);
		waitSeconds(0.05f);
	}

	public void back() {
		// Both down and up are sent, as a real key press would; GameActivity acts on the down.
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitSeconds(0.05f);
	}

	private void touch(long pDownTime, int pAction, float pX, float pY) {
		// Android y grows downward, so camera y 70 becomes 530 on a 600-high screen.
		MotionEvent event = MotionEvent.obtain(pDownTime, SystemClock.uptimeMillis(), pAction, pX, ResourcesManager.CAMERA_HEIGHT - pY, 0);
		activity().dispatchTouchEvent(event);
		event.recycle();
	}

	public String sceneName() {
		return SceneManager.getInstance().getCurrentScene().getClass().getSimpleName();
	}

	/**
	 * Each visible Text and Sprite whose centre is on the screen, scene first then HUD, as
	 * `text "…" X,Y` or `image FILE[#tile] X,Y` in camera points.
	 */
	public List<String> screen() {
		List<String> lines = new ArrayList<>();
		Camera camera = ResourcesManager.getInstance().camera;
		// Scene entities are shifted by the camera's bottom-left corner because the camera may
		// have moved. The HUD uses offset 0 because it is fixed to the screen.
		list(SceneManager.getInstance().getCurrentScene(), camera.getXMin(), camera.getYMin(), lines);
		if (camera.getHUD() != null) list(camera.getHUD(), 0, 0, lines);
		return lines;
	}

	private void list(IEntity pEntity, float pOffsetX, float pOffsetY, List<String> pLines) {
		// An invisible entity hides its whole subtree, so its children are not listed either.
		if (!pEntity.isVisible()) return;
		float[] center = pEntity.getSceneCenterCoordinates();
		float x = center[0] - pOffsetX;
		float y = center[1] - pOffsetY;
		// Only the centre is tested: a sprite partly on screen but centred off it is left out,
		// though its children are still walked.
		if (x >= 0 && x <= ResourcesManager.CAMERA_WIDTH && y >= 0 && y <= ResourcesManager.CAMERA_HEIGHT) {
			// Positions are rounded, so 499.6 reads as 500.
			String at = " " + Math.round(x) + "," + Math.round(y);
			if (pEntity instanceof Text) {
				// Empty texts are skipped.
				if (((Text) pEntity).getText().length() > 0)
				pLines.add("text \"" + ((Text) pEntity).getText() + "\"" + at);
			} else if (pEntity instanceof Sprite) {
				String file = ((Sprite) pEntity).getTextureRegion().getFileName();
				if (pEntity instanceof TiledSprite) file += "#" + ((TiledSprite) pEntity).getCurrentTileIndex();
				pLines.add("image " + file + at);
			}
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			list(pEntity.getChildByIndex(i), pOffsetX, pOffsetY, pLines);
		}
	}

	/** What the ad stand-in was asked since the last call. */
	public List<String> ads() {
		return AdLog.drain();
	}

	/** The intents the game started since the last call, as action and data or text. */
	public List<String> intents() {
		List<String> lines = new ArrayList<>();
		Intent intent;
		// getNextStartedActivity removes each intent it returns, so a later call reports only
		// intents started since.
		while ((intent = shadowOf(activity()).getNextStartedActivity()) != null) {
			// A chooser is replaced by the intent it wraps; the menu's share then reads as
			// android.intent.action.SEND followed by the store link.
			if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
				intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			}
			String what = intent.getData() != null ? intent.getDataString() : intent.getStringExtra(Intent.EXTRA_TEXT);
			lines.add(intent.getAction() + " " + what);
		}
		return lines;
	}
}
