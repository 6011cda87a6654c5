/*
 * Drives the game from the main menu into the chapter 1 levels through a GameDriver, then checks
 * the game scene against the driver's screen lines, the GameData singleton, the scene's physics
 * world and its entity tree. Each test first calls toLevelSelect, which sets how many levels are
 * unlocked and then taps play and world 1; openLevel taps a grid cell, and exitLevel leaves
 * through the pause board. Results come from the current scene held by SceneManager and from the
 * ResourcesManager camera. Call game() again after any restart or change of level, because the
 * scene object is replaced.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altevia.base.GameData;
import com.altevia.base.Stats;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;
import com.altevia.scene.GameScene;
import com.altevia.tiledmap.Arrow;
import com.altevia.tiledmap.Cloud;
import com.altevia.tiledmap.Zombie;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game scene played through GameActivity on the shipped chapter 1 maps. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
	/**
	 * Screen lines as the driver reports them: a kind, then a resource or quoted text, then a
	 * position; contains() compares whole lines, so a moved element no longer matches.
	 */
	private static final String PAUSE = "text \"PAUSE\" 500,430";
	private static final String NEXT = "image gfx/menu_next.png 672,220";
	/**
	 * WON and FAILED differ only in the suffix after '#', so a check for one never matches the
	 * other.
	 */
	private static final String WON = "image gfx/failed.png#1 500,434";
	private static final String FAILED = "image gfx/failed.png#0 500,434";

	/**
	 * JUnit builds a new instance for every test, so each test gets its own driver, and tearDown
	 * stops it.
	 */
	private final GameDriver driver = new GameDriver();

	@After
	public void tearDown() {
		driver.stop();
	}

	@Test
	public void eachLevelBuildsEveryObjectTypeOfItsMapAndAWideOnePansFirst() {
		toLevelSelect(3);
		openLevel(1);
		// Level 1 has one zombie, three arrows and a camera goal at x 620; the body list leaves
		// out arrows and zombies and is sorted, so the expected types are given alphabetically.
		assertBuilt(1, 3, 620, List.of("fix", "fix", "fix", "treebody", "wall"), List.of());
		exitLevel();

		openLevel(2);
		assertBuilt(2, 4, 1320, List.of("bomb", "box", "box", "box", "fix", "fix", "fix", "platform", "sky", "treebody", "wall", "wall"),
				List.of("gfx/box.png", "gfx/bomb.png", "gfx/platform.png", "gfx/item.png", "gfx/ballon.png"));
		assertEquals(4, game().mBoxes.size());
		assertEquals(Set.of("itempath"), game().mPaths.keySet());
		// The camera goal lies past x 1000: the view pans there, holds, and comes back.
		assertEquals(500, camX(), 1);
		driver.waitSeconds(2.2f);
		assertEquals(1320, camX(), 1);
		// While the view is held away, a drag shoots nothing and the count stays at the level's
		// four.
		driver.drag(300, 300, 200, 300);
		assertEquals(4, GameData.getInstance().arrownum);
		driver.waitSeconds(3f);
		assertEquals(500, camX(), 1);
		// Once the view is back at 500, the same drag shoots and the count drops to 3.
		driver.drag(300, 300, 200, 300);
		assertEquals(3, GameData.getInstance().arrownum);
		exitLevel();

		openLevel(3);
		assertBuilt(1, 4, 1520, List.of("fix", "fix", "fix", "lock", "treebody", "wall", "wall", "wall"),
				List.of("gfx/hand.png", "gfx/key.png", "gfx/lock.png", "WaterMesh"));
		assertNotNull(game().mHandSprite);
		assertNotNull(game().mKeySprite);
		assertNotNull(game().mLockBody);
		assertEquals(1, game().mBoxes.size());
		assertEquals(Set.of("keypath"), game().mPaths.keySet());
	}

	@Test
	public void aDragShootsAnArrowAlongItFasterTheLongerAndTheCameraFollowsIt() {
		toLevelSelect(2);
		openLevel(2);
		// Waits out level 2's opening pan; a drag made during it would shoot nothing.
		driver.waitSeconds(5.5f);
		// Pulled back 100 px to the left: the arrow leaves to the right at 0.34 m/s a px.
		driver.drag(300, 300, 200, 300);
		Vector2 v = game().mArrows.get(0).getBody().getLinearVelocity();
		// A 100 px pull gives 100 × 0.34 = 34 along x; the tolerance on y is looser.
		assertEquals(34, v.x, 0.1);
		assertEquals(0, v.y, 3);
		assertEquals(3, GameData.getInstance().arrownum);
		// The HUD's arrow count, drawn at 108,552, follows the shot.
		assertTrue(driver.screen().contains("text \"3\" 108,552"));
		// The camera chases the arrow it just shot.
		assertSame(game().mArrows.get(0), ResourcesManager.getInstance().camera.getChaseEntity());
		driver.waitSeconds(4f);

		// Pulled back 250 px up and left: faster, but only as fast as 160 px.
		driver.drag(300, 300, 60, 230);
		Arrow arrow = game().mArrows.get(1);
		assertEquals(160 * 0.34f, arrow.getBody().getLinearVelocity().len(), 2.5);
		assertTrue(driver.screen().contains("text \"2\" 108,552"));
		driver.waitSeconds(0.3f);
		// 0.3 s after the shot the camera has moved past 600 and is centred on the arrow's x.
		assertTrue(camX() > 600);
		assertEquals(arrow.getX(), camX(), 1);
		driver.waitSeconds(5f);
		assertEquals(500, camX(), 1);
		// The longest shot, over everything, lands on the ground past the map's right edge and the
		// next drag shoots.
		driver.drag(300, 300, 150, 150);
		driver.waitSeconds(7f);
		assertTrue(game().mArrows.get(2).isContacted());
		assertTrue(game().mArrows.get(2).getX() > 2000);
		// The third arrow was the last, so this drag leaves the count at 0.
		driver.drag(300, 300, 200, 300);
		assertEquals(0, GameData.getInstance().arrownum);
	}

	@Test
	public void winningShowsTheStarSavesTheResultAndUnlocksTheNextLevel() {
		toLevelSelect(1);
		openLevel(1);
		driver.waitSeconds(1);
		// Level 1's winning shot, which leaves two of the three arrows.
		driver.drag(300, 300, 150, 270);
		driver.waitSeconds(1);
		// One second in, the bird goal is left of 880 and the win board is not yet shown.
		assertTrue(game().birdGoal.getX() < 880);
		assertFalse(driver.screen().contains(WON));
		driver.waitSeconds(3);
		assertFalse(game().birdGoal.isVisible());
		List<String> screen = driver.screen();
		assertTrue(screen.contains(WON));
		// Two arrows left after the win give star3.
		assertTrue(screen.contains("image gfx/largestar3.png 500,340"));
		// A new Stats object reads the result back from "stats_data", so the attempt was stored
		// there and not only kept in the scene.
		Stats saved = new Stats(driver.activity(), "stats_data", "").readObject(driver.activity());
		assertEquals(1, saved.getLevel(1).getAttemps());
		// The win raises the unlocked level to 2 both in GameData and in the "gamedata"
		// preferences.
		assertEquals(2, GameData.getInstance().getCurrentLevel());
		assertEquals(2, driver.activity().getSharedPreferences("gamedata", 0).getInt("currentlevel", 0));
	}

	@Test
	public void theLastArrowGoneWithoutAWinShowsTheFailedTileAfterAbout2Seconds() {
		toLevelSelect(1);
		openLevel(1);
		// Three shots 4 s apart, so each one shoots and the count ends at 0.
		for (int i = 0; i < 3; i++) {
			driver.waitSeconds(4);
			driver.drag(300, 300, 200, 300);
		}
		assertEquals(0, GameData.getInstance().arrownum);
		// The failed board is still absent at 2.0 s after the last shot and shown by 2.3 s.
		driver.waitSeconds(2f);
		assertFalse(driver.screen().contains(FAILED));
		driver.waitSeconds(0.3f);
		assertTrue(driver.screen().contains(FAILED));
	}

	@Test
	public void backPausesAndResumesAndTheBoardExitsRestartsOrGoesNext() {
		toLevelSelect(2);
		openLevel(1);
		Cloud cloud = null;
		// Searches the first child layer for a Cloud, keeping the last one found; the test then
		// uses it to see whether the scene moves.
		for (int i = 0; i < game().getFirstChild().getChildCount(); i++) {
			if (game().getFirstChild().getChildByIndex(i) instanceof Cloud) cloud = (Cloud) game().getFirstChild().getChildByIndex(i);
		}
		driver.back();
		// With level 2 unlocked, the pause board shows the level label and Next.
		assertTrue(driver.screen().containsAll(List.of(PAUSE, "text \"Level 1\" 500,376", NEXT)));
		float x = cloud.getX();
		driver.waitSeconds(1);
		// While paused, the cloud does not move at all.
		assertEquals(x, cloud.getX(), 0);
		driver.back();
		assertFalse(driver.screen().contains(PAUSE));
		driver.waitSeconds(0.5f);
		// After resuming, the cloud has moved by more than 1 px.
		assertNotEquals(x, cloud.getX(), 1);

		driver.drag(300, 300, 200, 300);
		GameScene before = game();
		driver.back();
		// The restart button at 500,220 builds a new GameScene, and its arrow count is back to 3
		// although one shot was spent before.
		driver.tap(500, 220);
		assertNotSame(before, game());
		assertEquals(3, GameData.getInstance().arrownum);
		driver.back();
		assertTrue(driver.screen().contains("text \"Level 1\" 500,376"));

		// Next at 672,220 opens level 2, as its pause board's label shows.
		driver.tap(672, 220);
		driver.back();
		assertTrue(driver.screen().contains("text \"Level 2\" 500,376"));

		// The exit button at 323,220 returns to the level select.
		driver.tap(323, 220);
		assertEquals("LevelSelectScene", driver.sceneName());
	}

	@Test
	public void nextAfterTheLastLevelOfTheChapterOpensTheWorldSelect() {
		toLevelSelect(20);
		openLevel(1);
		// Restart loads the selected level: the chapter's last one.
		GameData.getInstance().SelectedLevel = 20;
		driver.back();
		driver.tap(500, 220);
		driver.back();
		assertTrue(driver.screen().contains("text \"Level 20\" 500,376"));
		// Closes the board to resume play.
		driver.back();
		driver.waitSeconds(1);
		driver.drag(300, 300, 150, 270);
		driver.waitSeconds(4);
		assertTrue(driver.screen().contains(WON));
		// Next after level 20 leads to the world select instead of another level.
		driver.tap(672, 220);
		assertEquals("WorldSelectScene", driver.sceneName());
	}

	@Test
	public void rulesStarRankNextOnlyWhenUnlockedAndTheCooldown() {
		toLevelSelect(1);
		openLevel(1);
		// Next is neither shown nor taken while the next level is locked.
		driver.back();
		assertFalse(driver.screen().contains(NEXT));
		GameScene scene = game();
		// A tap where Next would be leaves the same scene object in place.
		driver.tap(672, 220);
		assertSame(scene, game());
		driver.back();

		// A release within 500 ms of the last shot shoots nothing, one after it does.
		driver.drag(300, 300, 200, 300);
		driver.back();
		// The restart comes within 500 ms of the shot, so the first drag in the new scene shoots
		// nothing and the count stays 3; 0.3 s later the next drag shoots.
		driver.tap(500, 220);
		driver.drag(300, 300, 200, 300);
		assertEquals(3, GameData.getInstance().arrownum);
		driver.waitSeconds(0.3f);
		driver.drag(300, 300, 200, 300);
		assertEquals(2, GameData.getInstance().arrownum);

		// One arrow left after the win gives star2, none star1.
		assertEquals("largestar2", winWithArrows(2));
		assertEquals("largestar1", winWithArrows(1));
	}

	/** Restarts the level, leaves it the given arrows, wins with one shot and names the star shown. */
	private String winWithArrows(int pArrows) {
		driver.back();
		driver.tap(500, 220);
		// Set after the restart, because the restart resets the count.
		GameData.getInstance().arrownum = pArrows;
		driver.waitSeconds(1);
		driver.drag(300, 300, 150, 270);
		driver.waitSeconds(4);
		assertTrue(driver.screen().contains(WON));
		for (String line : driver.screen()) {
			// "image gfx/largestar2.png …" has "largestar" starting at index 10, so the substring
			// (10, 20) yields "largestar2".
			if (line.startsWith("image gfx/largestar")) return line.substring(10, 20);
		}
		// Returned when no star line is on the screen.
		return null;
	}

	private void toLevelSelect(int pUnlocked) {
		// Starts at the main menu; the unlock count must be set before the level grid is built.
		driver.startToMenu();
		GameData.getInstance().setCurrentLevel(pUnlocked);
		driver.tap(500, 250);
		driver.tap(250, 405);
	}

	private void openLevel(int pLevel) {
		// Grid cells lie 140 px apart from x 220, so level 1 is tapped at 220 and level 2 at 360.
		driver.tap(80 + 140 * pLevel, 430);
		assertEquals("GameScene", driver.sceneName());
	}

	private void exitLevel() {
		driver.back();
		driver.tap(323, 220);
		assertEquals("LevelSelectScene", driver.sceneName());
	}

	private GameScene game() {
		// The cast fails if the current scene is not a GameScene.
		return (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	private float camX() {
		return ResourcesManager.getInstance().camera.getCenterX();
	}

	/** Zombies, arrows (the bow's num), camera goal, bodies other than arrows' and zombies', and things. */
	private void assertBuilt(int pZombies, int pArrows, float pCameraGoalX, List<String> pBodies, List<String> pThings) {
		GameScene game = game();
		// The zombie count is checked twice: as GameData's life and as Zombie entities on the last
		// layer.
		assertEquals(pZombies, GameData.getInstance().life);
		assertEquals(pArrows, GameData.getInstance().arrownum);
		assertEquals(pCameraGoalX, game.fakeCameraGoalRectangle.getX(), 0);
		List<String> bodies = new ArrayList<>();
		for (Iterator<Body> i = game.mPhysicsWorld.getBodies(); i.hasNext();) {
			// Every body's user data must be a map holding "type"; a body without one makes the
			// test throw.
			String type = ((HashMap<?, ?>) i.next().getUserData()).get("type").toString();
			if (!type.equals("arr") && !type.equals("zombie")) bodies.add(type);
		}
		Collections.sort(bodies);
		assertEquals(pBodies, bodies);
		Set<String> things = new TreeSet<>();
		collect(game, things);
		// Entities that every level builds, whatever its map.
		assertTrue(things.containsAll(List.of("gfx/boy.png", "gfx/bow.png", "gfx/arm.png", "gfx/armleft.png",
				"gfx/tree.png", "gfx/bird.png", "TexturedMesh")));
		assertTrue(things.containsAll(pThings));
		int zombies = 0;
		for (int i = 0; i < game.getLastChild().getChildCount(); i++) {
			if (game.getLastChild().getChildByIndex(i) instanceof Zombie) zombies++;
		}
		assertEquals(pZombies, zombies);
		// Wall and tree rectangles sit on the first layer, the bird goal on the last.
		assertSame(game.getFirstChild(), game.mWallRectangle.getParent());
		assertSame(game.getFirstChild(), game.mTreeRectangle.getParent());
		assertSame(game.getLastChild(), game.birdGoal.getParent());
	}

	private void collect(IEntity pEntity, Set<String> pThings) {
		// Sprites add their texture file name and other entities their simple class name; the set
		// collapses duplicates, so the checks only test for presence.
		pThings.add(pEntity instanceof Sprite ? ((Sprite) pEntity).getTextureRegion().getFileName() : pEntity.getClass().getSimpleName());
		for (int i = 0; i < pEntity.getChildCount(); i++) collect(pEntity.getChildByIndex(i), pThings);
	}
}
