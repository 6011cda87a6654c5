/*
 * Shoots arrows in chapter 1 levels 1 to 3 and checks what each hit does: held arrows, fallen
 * zombies and dark HUD lives, the bird, the bomb, the balloon, the item, the key and level 3's
 * water. open enters a level, from the menu the first time and through the pause board after that,
 * and resets shots. shots indexes the scene's arrow list, so shoot must follow open and match the
 * order in which arrows are shot. Queries search either the driver's screen lines or the entity
 * tree, where sprites are matched by texture file.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altevia.base.GameData;
import com.altevia.manager.SceneManager;
import com.altevia.scene.GameScene;
import com.altevia.tiledmap.Arrow;
import com.altevia.tiledmap.Bird;
import com.altevia.tiledmap.WaterMesh;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hits on the chapter 1 maps, each shot a drag from 300,300 released at the given point: zombies,
 * what holds an arrow, the bird, the bomb, the item, the balloon, the key; and level 3's water.
 */
@RunWith(RobolectricTestRunner.class)
public class HitTest {
	private final GameDriver driver = new GameDriver();
	/**
	 * Null until the first open, which uses it to choose between the menu route and the
	 * pause-board route.
	 */
	private GameScene scene;
	/**
	 * Index in mArrows of the next arrow shot, reset on every open because each level's scene
	 * numbers its arrows from 0.
	 */
	private int shots;

	@After
	public void tearDown() {
		driver.stop();
	}

	/**
	 * Opens level n of world 1 (levels 1-3 unlocked): from the main menu through play and world 1,
	 * or from a level through the pause board's exit; then waits out the opening camera pan.
	 */
	private void open(int pLevel) {
		if (scene == null) {
			driver.startToMenu();
			GameData.getInstance().setCurrentLevel(3);
			driver.tap(500, 250);
			driver.tap(250, 405);
		} else {
			driver.back();
			driver.tap(323, 220);
		}
		// Level n sits at x 220 + 140 × (n − 1): 220, 360, 500.
		driver.tap(220 + 140 * (pLevel - 1), 430);
		// Level 1 needs only a second; the others wait out their opening camera pan so that the
		// first drag shoots.
		driver.waitSeconds(pLevel == 1 ? 1 : 5.5f);
		scene = (GameScene) SceneManager.getInstance().getCurrentScene();
		shots = 0;
	}

	/** Drags from 300,300 to the point and lets go; the arrow shot. */
	private Arrow shoot(float pX, float pY) {
		driver.drag(300, 300, pX, pY);
		// If the drag shot nothing, this index is past the list's end and the test throws.
		return scene.mArrows.get(shots++);
	}

	private boolean shows(String pLine) {
		return driver.screen().contains(pLine);
	}

	private boolean showsText(String pText) {
		// Matches on the quoted text alone, whatever its position.
		return driver.screen().stream().anyMatch(l -> l.startsWith("text \"" + pText + "\""));
	}

	private void collect(IEntity pEntity, String pFile, List<Sprite> pFound) {
		// Depth first, so get(0) is the first matching sprite in tree order.
		if (pEntity instanceof Sprite && ((Sprite) pEntity).getTextureRegion().getFileName().equals(pFile)) pFound.add((Sprite) pEntity);
		for (int i = 0; i < pEntity.getChildCount(); i++) collect(pEntity.getChildByIndex(i), pFile, pFound);
	}

	private List<Sprite> sprites(String pFile) {
		List<Sprite> found = new ArrayList<>();
		collect(scene, pFile, found);
		return found;
	}

	private float distance(Arrow pArrow, IShape pTarget) {
		return (float) Math.hypot(pArrow.getX() - pTarget.getX(), pArrow.getY() - pTarget.getY());
	}

	/** The arrow is fixed to the target's body, and both stay where the hit left them. */
	private void assertHeld(Arrow pArrow, IShape pTarget) {
		assertTrue(pArrow.isContacted());
		// The joint's body A must be the target's own body, found through the physics connectors.
		assertSame(scene.mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(pTarget), pArrow.getJoint().getBodyA());
		float before = distance(pArrow, pTarget);
		float x = pArrow.getX();
		driver.waitSeconds(4.5f);
		// After 4.5 s both the arrow's offset from the target and its x are within 2 px of where
		// they were.
		assertEquals(before, distance(pArrow, pTarget), 2);
		assertEquals(x, pArrow.getX(), 2);
	}

	/** The zombie's head has fallen from where it stood (650,175); one life of the HUD is dark. */
	private void assertZombieDown() {
		driver.waitSeconds(2.5f);
		assertTrue(sprites("gfx/head.png").get(0).getY() < 140);
		// The first life icon, at 266,540, has turned dark.
		assertTrue(shows("image gfx/lifedark.png 266,540"));
		assertFalse(shows("image gfx/life.png 266,540"));
	}

	@Test
	public void aHeadShotDropsTheZombieAndGivesTheArrowBack() {
		open(1);
		// At 150,265 the count drops to 2 at once and is back to 3 once HeadShot! shows, so a head
		// shot returns the arrow.
		shoot(150, 265);
		assertTrue(showsText("2"));
		driver.waitSeconds(0.6f);
		assertTrue(showsText("HeadShot!"));
		assertTrue(showsText("3"));
		assertZombieDown();
	}

	@Test
	public void aBodyShotDropsTheZombie() {
		// the shot of examples/first-level.txt
		open(1);
		shoot(150, 270);
		driver.waitSeconds(0.6f);
		assertFalse(showsText("HeadShot!"));
		// With no head shot, the spent arrow is not returned.
		assertTrue(showsText("2"));
		assertZombieDown();
	}

	@Test
	public void aSecondHitOnADeadZombieCountsNothing() {
		open(2);
		shoot(150, 270);
		driver.waitSeconds(4);
		// The first zombie's fall darkens the icon at 338,540.
		assertTrue(shows("image gfx/lifedark.png 338,540"));

		// low and flat, through the fallen zombie lying at 560-620, into the ground behind it
		Arrow second = shoot(150, 300);
		driver.waitSeconds(1);
		// An arrow that turns static without a joint has hit like ground, not like a zombie.
		assertEquals(BodyType.StaticBody, second.getBody().getType());
		assertNull(second.getJoint());
		// One zombie remains and the first life icon stays lit, so the dead zombie counts nothing.
		assertEquals(1, GameData.getInstance().life);
		assertTrue(shows("image gfx/life.png 266,540"));
		assertFalse(shows("image gfx/lifedark.png 266,540"));
		assertTrue(showsText("2"));
	}

	@Test
	public void boxPlatformLockTreeAndGroundHoldTheArrow() {
		open(1);
		// A ground hit leaves the arrow static and unjointed, and it stays within 0.01 px of where
		// it stopped.
		Arrow ground = shoot(220, 290);
		driver.waitSeconds(1);
		assertTrue(ground.isContacted());
		assertNull(ground.getJoint());
		assertEquals(BodyType.StaticBody, ground.getBody().getType());
		float x = ground.getX();
		float y = ground.getY();
		driver.waitSeconds(3.5f);
		assertEquals(x, ground.getX(), 0.01f);
		assertEquals(y, ground.getY(), 0.01f);

		Arrow tree = shoot(150, 250);
		driver.waitSeconds(1);
		assertHeld(tree, scene.mTreeRectangle);

		open(2);
		// mBoxes: the three stacked boxes bottom up, then the platform
		Arrow box = shoot(226, 233);
		driver.waitSeconds(1.5f);
		// Index 1 is the middle box.
		assertHeld(box, scene.mBoxes.get(1));
		Arrow platform = shoot(200, 216);
		driver.waitSeconds(2);
		// Index 3 is the platform.
		assertHeld(platform, scene.mBoxes.get(3));

		open(3);
		// the lock, the level's only entry of mBoxes, stands in front of the zombie
		Arrow lock = shoot(150, 270);
		driver.waitSeconds(1);
		assertHeld(lock, scene.mBoxes.get(0));
	}

	private int feathers() {
		int count = 0;
		// Feathers are particle systems with a rectangle emitter on the last layer.
		IEntity layer = scene.getLastChild();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChildByIndex(i) instanceof SpriteParticleSystem
					&& ((SpriteParticleSystem) layer.getChildByIndex(i)).getParticleEmitter() instanceof RectangleParticleEmitter) count++;
		}
		return count;
	}

	private boolean carriesBird(Arrow pArrow) {
		for (int i = 0; i < pArrow.getChildCount(); i++) {
			if (pArrow.getChildByIndex(i) instanceof Bird) return true;
		}
		return false;
	}

	@Test
	public void theBirdIsHitOnce() {
		open(1);
		assertTrue(scene.birdGoal.isVisible());
		// a lob through the bird over the tree, into the tree's top
		Arrow first = shoot(248, 203);
		driver.waitSeconds(1.5f);
		assertFalse(scene.birdGoal.isVisible());
		assertEquals(1, feathers());
		// The hit bird becomes a child of the arrow.
		assertTrue(carriesBird(first));
		driver.waitSeconds(4);

		int before = feathers();
		// The same lob a second time: the arrow still sticks, but no new feathers appear and it
		// carries no bird.
		Arrow second = shoot(248, 203);
		driver.waitSeconds(1.5f);
		assertTrue(second.isContacted());
		assertEquals(before, feathers());
		assertFalse(carriesBird(second));
		assertEquals(1, GameData.getInstance().life);
	}

	@Test
	public void aBombPushesTheBodiesAroundABalloonPopsAnItemGivesItsArrows() {
		open(2);
		// low, under the first zombie's body, onto the bomb at 724,104
		Sprite bomb = sprites("gfx/bomb.png").get(0);
		List<Sprite> heads = sprites("gfx/head.png");
		float left = heads.get(0).getX();
		float right = heads.get(1).getX();
		// The bomb's x of 724 lies between the two zombies' heads.
		assertTrue(left < 724 && right > 724);
		shoot(181, 285);
		driver.waitSeconds(1);
		assertFalse(bomb.isVisible());
		// Both heads are thrown more than 20 px outward, yet life stays 2, so no zombie fell.
		assertTrue(heads.get(0).getX() < left - 20);
		assertTrue(heads.get(1).getX() > right + 20);
		assertEquals(2, GameData.getInstance().life);
		driver.waitSeconds(4.5f);

		Sprite balloon = sprites("gfx/ballon.png").get(0);
		assertTrue(balloon.isVisible());
		shoot(200, 225);
		driver.waitSeconds(5.5f);
		assertFalse(balloon.isVisible());
		// The zombie still stands; nothing keeps using the popped balloon's body.
		assertEquals(2, GameData.getInstance().life);
		// Once the balloon pops, its parent shape has no physics connector left.
		assertNull(scene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balloon.getParent()));

		Sprite item = sprites("gfx/item.png").get(0);
		assertTrue(showsText("2"));
		shoot(233, 220);
		driver.waitSeconds(1.5f);
		assertFalse(item.isVisible());
		// The count was 2 and the shot spent one, so the item must have added two to show 3.
		assertTrue(showsText("3"));
	}

	@Test
	public void theKeyMovesTheLockAway() {
		open(3);
		Sprite lock = scene.mBoxes.get(0);
		// The lock starts at x 1000.
		assertEquals(1000, lock.getX(), 1);
		// through the key near the top of its path, on over the lock's place into the zombie
		shoot(232, 227);
		driver.waitSeconds(1.5f);
		assertFalse(scene.mKeySprite.isVisible());
		// The key sends the lock to negative x and y.
		assertTrue(lock.getX() < 0 && lock.getY() < 0);
		assertTrue(shows("image gfx/lifedark.png 266,540"));
	}

	@Test
	public void theWaterMakesParticlesAndItsMesh() {
		open(3);
		WaterMesh mesh = null;
		IEntity layer = scene.getLastChild();
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChildByIndex(i) instanceof WaterMesh) mesh = (WaterMesh) layer.getChildByIndex(i);
		}
		// the map's count of 200 particles around the object's centre 1770,290, read by the mesh
		// from the particle system in scene pixels
		float[] vertices = mesh.getVertices();
		assertEquals(2 * 200, vertices.length);
		// Vertices alternate x and y, so stepping by two reads one particle at a time.
		for (int i = 0; i < vertices.length; i += 2) {
			assertEquals(1770, vertices[i], 80);
			assertEquals(290, vertices[i + 1], 80);
		}
	}
}
