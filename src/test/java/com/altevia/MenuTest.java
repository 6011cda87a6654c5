/*
 * Checks the main menu, world select and level select from a fresh start at the main menu: the
 * sound switch, sharing, the exit board with its ad, and which worlds and levels open. setUp
 * resets the static exit-board flag and turns sound on before starting, because both are static
 * and would carry over from other tests. Tests change the GameData singleton directly to unlock
 * levels or preselect a chapter or level, then tap through the menus and read the scene name,
 * screen lines and intents from the driver.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.altevia.base.GameData;
import com.altevia.base.Stats;
import com.altevia.manager.SFXManager;
import com.altevia.tiledmap.ADboard;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final GameDriver driver = new GameDriver();
	/**
	 * The process-wide singleton, so values set here remain for later tests unless set again.
	 */
	private final GameData data = GameData.getInstance();

	@Before
	public void setUp() {
		ADboard.isexitmenushowed = false;
		SFXManager.setSoundEnabled(true);
		driver.startToMenu();
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	private boolean shows(String pLine) {
		return driver.screen().contains(pLine);
	}

	/** Board slid in to the right edge, its quit button drawn as such, and the ad risen into view. */
	private boolean boardOpen() {
		List<String> screen = driver.screen();
		// Any single-digit ad image drawn at 400,100 counts as the ad.
		return screen.containsAll(List.of("image ads/menuboard.png 800,300", "image ads/menuyes.png 800,300")) && screen.stream().anyMatch(l -> l.matches("image ads/ad\\d\\.png 400,100"));
	}

	private boolean boardGone() {
		// The board counts as gone when no line draws from ads/.
		return driver.screen().stream().noneMatch(l -> l.startsWith("image ads/"));
	}

	@SuppressWarnings("unchecked")
	private static int bowPlays() throws Exception {
		// Reads the private static sound map by reflection to count bow plays.
		Field field = SFXManager.class.getDeclaredField("sSounds");
		field.setAccessible(true);
		Sound bow = ((Map<String, Sound>) field.get(null)).get("bow.wav");
		// Zero while bow.wav has not been loaded.
		return bow == null ? 0 : bow.getPlayCount();
	}

	private void shootInLevel1() {
		// Play, world 1, level 1, then the winning shot once the level is ready.
		driver.tap(500, 250);
		driver.tap(250, 405);
		driver.tap(220, 430);
		driver.waitSeconds(1);
		driver.drag(300, 300, 150, 270);
	}

	@Test
	public void playOpensTheWorldSelect() {
		driver.tap(500, 250);
		assertEquals("WorldSelectScene", driver.sceneName());
		assertTrue(shows("text \"World 1\" 250,305"));
	}

	@Test
	public void theSoundSwitchSilencesTheGameAndBringsItBack() throws Exception {
		driver.tap(80, 70);
		// After the tap the switch shows tile #1, and the shot plays no bow sound.
		assertTrue(shows("image gfx/menu/menu_sound.png#1 80,70"));
		int before = bowPlays();
		shootInLevel1();
		assertEquals(before, bowPlays());

		driver.restart();
		// After the restart the switch is tapped again, back to tile #0, and the next shot plays
		// the bow sound exactly once more.
		driver.waitSeconds(2.5f);
		driver.tap(80, 70);
		assertTrue(shows("image gfx/menu/menu_sound.png#0 80,70"));
		shootInLevel1();
		assertEquals(before + 1, bowPlays());
	}

	@Test
	public void shareStartsAShareIntent() {
		driver.tap(200, 70);
		// Exactly one SEND intent, carrying the store link.
		assertEquals(List.of("android.intent.action.SEND market://details?id=com.altevia"), driver.intents());
	}

	@Test
	public void theExitButtonAndTheBackKeyOpenAndCloseTheExitBoardThatHoldsTheMenu() {
		driver.tap(920, 70);
		// The board slides in, so it is not open at the tap and is open a second later.
		assertFalse(boardOpen());
		driver.waitSeconds(1);
		assertTrue(boardOpen());
		// Under the board, play and sound do nothing.
		driver.tap(80, 70);
		driver.tap(500, 250);
		assertEquals("MainMenuScene", driver.sceneName());
		assertTrue(shows("image gfx/menu/menu_sound.png#0 80,70"));
		assertTrue(boardOpen());
		// Back closes the open board, back again reopens it, and the exit button closes it.
		driver.back();
		driver.waitSeconds(1);
		assertTrue(boardGone());
		driver.back();
		driver.waitSeconds(1);
		assertTrue(boardOpen());
		driver.tap(920, 70);
		driver.waitSeconds(1);
		assertTrue(boardGone());
		assertEquals("MainMenuScene", driver.sceneName());
	}

	@Test
	public void touchingTheAdStartsItsStoreLink() {
		driver.tap(920, 70);
		driver.waitSeconds(1);
		driver.tap(400, 100);
		List<String> intents = driver.intents();
		assertEquals(1, intents.size());
		assertTrue(intents.get(0), intents.get(0).startsWith("android.intent.action.VIEW market://details?id="));
	}

	@Test
	public void theBoardsExitButtonEndsTheProgram() {
		driver.back();
		driver.waitSeconds(1);
		// The board's quit button at 800,300 makes the tap end in GameDriver.ExitCalled.
		assertThrows(GameDriver.ExitCalled.class, () -> driver.tap(800, 300));
	}

	@Test
	public void anUnlockedWorldOpensItsLevelSelect() {
		// Unlocking level 21 opens chapter 2, whose world is tapped at 500,405.
		data.setCurrentLevel(21);
		driver.tap(500, 250);
		driver.tap(500, 405);
		assertEquals("LevelSelectScene", driver.sceneName());
		assertEquals(2, data.SelectedChapter);
		// Chapter 2's grid: only its level 1 (level 21) is open.
		assertTrue(shows("text \"1\" 220,448"));
		assertTrue(shows("image gfx/menu/lock.png 360,430"));
	}

	@Test
	public void lockedAndComingSoonWorldsStay() {
		// With nothing raised, the world at 500,405 stays closed and the scene remains the world
		// select.
		data.SelectedChapter = 1;
		driver.tap(500, 250);
		driver.tap(500, 405);
		assertEquals("WorldSelectScene", driver.sceneName());

		data.setCurrentLevel(GameData.MAXLEVELS);
		driver.back();
		driver.tap(500, 250);
		// Even with every level unlocked, the tap at 500,235 keeps the world select and leaves the
		// chapter at 1.
		driver.tap(500, 235);
		assertEquals("WorldSelectScene", driver.sceneName());
		assertEquals(1, data.SelectedChapter);
	}

	@Test
	public void theWorldSelectsBackButtonAndKeyReturnToTheMainMenu() {
		driver.tap(500, 250);
		// The on-screen back button at 80,555.
		driver.tap(80, 555);
		assertEquals("MainMenuScene", driver.sceneName());
		driver.tap(500, 250);
		driver.back();
		assertEquals("MainMenuScene", driver.sceneName());
	}

	@Test
	public void anUnlockedLevelOpensTheGameOfThatChapterAndLevel() {
		data.setCurrentLevel(2);
		data.SelectedChapter = 2;
		driver.tap(500, 250);
		driver.tap(250, 405);
		driver.tap(360, 430);
		assertEquals("GameScene", driver.sceneName());
		// Choosing world 1 replaces the preselected chapter 2, and the cell at 360 selects level
		// 2.
		assertEquals(1, data.SelectedChapter);
		assertEquals(2, data.SelectedLevel);
	}

	@Test
	public void aLockedLevelStays() {
		data.SelectedLevel = 1;
		driver.tap(500, 250);
		driver.tap(250, 405);
		// The cell at 360 opens nothing here and leaves SelectedLevel as it was.
		driver.tap(360, 430);
		assertEquals("LevelSelectScene", driver.sceneName());
		assertEquals(1, data.SelectedLevel);
	}

	@Test
	public void wonLevelsShowTheStarThatStatsGives() {
		Stats stats = new Stats(driver.activity(), "stats_data", "");
		stats.saveLevel(1, 1, 0);
		stats.saveLevel(2, 2, 0);
		stats.saveLevel(3, 3, 0);
		data.setCurrentLevel(4);
		driver.tap(500, 250);
		driver.tap(250, 405);
		List<String> screen = driver.screen();
		// Levels 1 to 3 show star3, star2 and star1 at x 256, 396 and 536, and no other star is
		// drawn.
		assertTrue(screen.toString(), screen.containsAll(List.of("image gfx/menu/star3.png 256,403",
				"image gfx/menu/star2.png 396,403", "image gfx/menu/star1.png 536,403")));
		assertEquals(3, screen.stream().filter(l -> l.startsWith("image gfx/menu/star")).count());
	}

	@Test
	public void theLevelSelectsBackButtonAndKeyReturnToTheWorldSelect() {
		driver.tap(500, 250);
		driver.tap(250, 405);
		driver.tap(80, 555);
		assertEquals("WorldSelectScene", driver.sceneName());
		driver.tap(250, 405);
		driver.back();
		assertEquals("WorldSelectScene", driver.sceneName());
	}
}
