/*
 * Starts the app with GameDriver, checks that the splash scene is current and drawn, then lets 2.5
 * s of game time pass and checks that the main menu is current with its background, logo, play,
 * sound, share and exit images at fixed positions.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final GameDriver driver = new GameDriver();

	@After
	public void tearDown() {
		driver.stop();
	}

	@Test
	public void theSplashGivesWayToTheMainMenu() {
		// start() rather than the startToMenu() the other tests use, so the splash is still
		// current when it is checked.
		driver.start();
		assertEquals("SplashScene", driver.sceneName());
		assertTrue(driver.screen().contains("image gfx/splash.png 500,300"));

		driver.waitSeconds(2.5f);
		assertEquals("MainMenuScene", driver.sceneName());
		assertTrue(driver.screen().containsAll(java.util.List.of(
				"image gfx/menu/menu_background.png 500,300",
				"image gfx/menu/logo.png 500,460",
				"image gfx/menu/play.png 500,250",
				"image gfx/menu/menu_sound.png#0 80,70",
				"image gfx/menu/share.png 200,70",
				"image gfx/menu/exit.png 920,70")));
	}
}
