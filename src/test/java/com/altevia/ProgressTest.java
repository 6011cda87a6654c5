/*
 * Robolectric tests that play the game through GameDriver taps, drags and waits in game time, then
 * check the drawn lines the driver lists, the saved stats and the ad requests. setUp resets the
 * current level and the static GameData.sStats before starting to the menu, which keeps one test's
 * progress out of the next. winLevel1, openWorld and waitForBoard share the screen coordinates of
 * the menu, the world row and the level slots. loseWith replaces the running GameScene's Random so
 * that a lost round takes a chosen roll. Checks on the end-of-round board only hold after
 * waitForBoard has seen it.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.altevia.base.GameData;
import com.altevia.manager.SceneManager;
import com.altevia.scene.GameScene;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	private final GameDriver driver = new GameDriver();

	@Before
	public void setUp() {
		GameData.getInstance().setCurrentLevel(1);
		GameData.sStats = null;
		driver.startToMenu();
		// The result is dropped so that later ads() checks see only what was asked after the menu
		// was reached.
		driver.ads();
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	/** Menu → world 1 → level 1, then the shot that hits its only zombie; waits for the board. */
	private void winLevel1() {
		openWorld(250);
		driver.tap(220, 430);
		driver.waitSeconds(1);
		driver.drag(300, 300, 150, 270);
		waitForBoard();
	}

	private void openWorld(float pX) {
		// 500,250 is where StartTest finds play.png on the main menu; the world buttons then sit
		// on y 405.
		driver.tap(500, 250);
		driver.tap(pX, 405);
	}

	private void waitForBoard() {
		// At most 200 waits of 0.05 s, so about 10 s of game time, before the assert below fails
		// with the scene name and the screen in its message.
		for (int i = 0; i < 200 && !driver.screen().contains("image gfx/menuboard.png 500,340"); i++) {
			driver.waitSeconds(0.05f);
		}
		assertTrue(driver.sceneName() + driver.screen(), driver.screen().contains("image gfx/menuboard.png 500,340"));
	}

	/** Three weak shots that fall short: the last arrow is spent and the round is lost. */
	private void loseWith(int pRoll) {
		// A one-element array lets the anonymous Random hand back the bound the game asked for;
		// every nextInt then returns pRoll whatever the bound, and the last assert checks that the
		// bound was 10.
		final int[] bound = new int[1];
		((GameScene) SceneManager.getInstance().getCurrentScene()).mRandom = new Random() {
			@Override
			public int nextInt(int pBound) {
				bound[0] = pBound;
				return pRoll;
			}
		};
		driver.waitSeconds(1);
		for (int i = 0; i < 3; i++) {
			driver.waitSeconds(5);
			driver.drag(300, 300, 270, 300);
		}
		waitForBoard();
		assertTrue(driver.screen().contains("image gfx/failed.png#0 500,434"));
		// 0.6 s covers the half-second after the board at which the interstitial test first sees
		// an ad, so the caller's ads() check finds it.
		driver.waitSeconds(0.6f);
		assertEquals(10, bound[0]);
	}

	@Test
	public void aWonLevelIsReadBackAfterARestartAndEachChapterKeepsItsOwnStats() {
		winLevel1();
		driver.waitSeconds(1);
		// Nothing held in memory: what the level select shows next comes from the app data.
		GameData.getInstance().setCurrentLevel(1);
		GameData.sStats = null;

		driver.restart();
		driver.waitSeconds(2.5f);
		openWorld(250);
		List<String> screen = driver.screen();
		assertTrue(screen.contains("image gfx/menu/star3.png 256,403"));
		assertTrue(screen.contains("text \"2\" 360,448"));
		assertFalse(screen.contains("image gfx/menu/lock.png 360,430"));
		assertTrue(screen.contains("image gfx/menu/lock.png 500,430"));
		// The level was set back to 1 before the restart and now reads 2, so opening the level
		// select restored it from the saved win.
		assertEquals(2, GameData.getInstance().getCurrentLevel());

		// Levels 1 and 2 of chapter 2 open: chapter 1's star is not shown there.
		GameData.getInstance().setCurrentLevel(22);
		driver.back();
		driver.tap(500, 405);
		assertEquals("LevelSelectScene", driver.sceneName());
		assertTrue(driver.screen().contains("text \"2\" 360,448"));
		// Checks the whole list as one string: no line of this chapter's screen names any star
		// image.
		assertFalse(driver.screen().toString().contains("star"));
		// A chapter-2 result for level 2, saved through the Stats this level select opened.
		GameData.sStats.saveLevel(2, 1, 0);
		// Each chapter keeps its own file, stats_data for chapter 1 and stats_data_chapter2 for
		// chapter 2.
		assertTrue(Arrays.asList(driver.activity().fileList()).containsAll(List.of("stats_data", "stats_data_chapter2")));

		driver.back();
		driver.tap(250, 405);
		screen = driver.screen();
		assertTrue(screen.contains("image gfx/menu/star3.png 256,403"));
		// 396,403 is level 2's star slot, so the chapter-2 save above must not show in chapter 1,
		// only after going back to chapter 2.
		assertFalse(screen.contains("image gfx/menu/star3.png 396,403"));
		driver.back();
		driver.tap(500, 405);
		assertTrue(driver.screen().contains("image gfx/menu/star3.png 396,403"));
	}

	@Test
	public void aWonRoundShowsTheBannerAndTheBoardButtonsHideIt() {
		winLevel1();
		// Winning brings exactly one banner request, and a second later nothing more has been
		// asked.
		assertEquals(List.of("banner shown"), driver.ads());
		driver.waitSeconds(1);
		assertEquals(List.of(), driver.ads());

		driver.tap(672, 220); // next: level 2
		assertEquals(List.of("banner hidden"), driver.ads());
		driver.waitSeconds(1);
		driver.back(); // the pause board has the same exit and restart
		// 500,220 restarts (GameScene again) and 323,220 exits (LevelSelectScene); each of these
		// taps hides the banner once.
		driver.tap(500, 220);
		assertEquals(List.of("banner hidden"), driver.ads());
		assertEquals("GameScene", driver.sceneName());
		driver.waitSeconds(1);
		driver.back();
		driver.tap(323, 220);
		assertEquals(List.of("banner hidden"), driver.ads());
		assertEquals("LevelSelectScene", driver.sceneName());
	}

	@Test
	public void theInterstitialShowsHalfASecondAfterEveryFourthLevelAndTwoLostRoundsInTen() {
		// Level slots sit 140 px apart from x 220 (level 2 at 360, level 3 at 500), so 640 is
		// level 4, which can be played because the current level is 4.
		GameData.getInstance().setCurrentLevel(4);
		openWorld(250);
		driver.tap(640, 430);
		driver.waitSeconds(1);
		driver.drag(300, 300, 150, 270);
		waitForBoard();
		// No ad 0.4 s after the board and one interstitial by 0.6 s, so the interstitial comes
		// between those two points.
		driver.waitSeconds(0.4f);
		assertEquals(List.of(), driver.ads());
		driver.waitSeconds(0.2f);
		assertEquals(List.of("interstitial shown"), driver.ads());

		driver.tap(500, 220); // restart the round
		// Drained so that the next check sees only what the lost round asked for.
		driver.ads();
		loseWith(1);
		// With every roll at 1 the loss brings the interstitial; with a roll of 2, below, it
		// brings only the banner.
		assertEquals(List.of("interstitial shown"), driver.ads());
		driver.tap(500, 220);
		driver.ads();
		loseWith(2);
		assertEquals(List.of("banner shown"), driver.ads());
	}
}
