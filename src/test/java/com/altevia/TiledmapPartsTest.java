/*
 * Robolectric tests of the game's Rope, LinkedSprite and SpritePool, each set up inside a running
 * level-1 GameScene. enterLevel1 taps through the menu and keeps the scene; box then adds a square
 * Rectangle to the scene's first layer with a Box2D body in the scene's physics world and
 * registers a connector, so that each physics step moves the rectangle. Game time passes through
 * driver.waitSeconds, after which the tests compare the sprites with their bodies. Pixels and
 * metres convert at 32 px per metre, as the asserts show: a box placed at 200,1000 px has its body
 * at 6.25,31.25 m.
 */
package com.altevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;
import com.altevia.scene.GameScene;
import com.altevia.tiledmap.LinkedSprite;
import com.altevia.tiledmap.Rope;
import com.altevia.tiledmap.SpritePool;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TiledmapPartsTest {
	private final GameDriver driver = new GameDriver();
	private final ResourcesManager res = ResourcesManager.getInstance();
	private GameScene scene;

	@After
	public void tearDown() {
		driver.stop();
	}

	/**
	 * The same taps as ProgressTest's winLevel1: play, world 1, level 1, then 1 s before the scene
	 * is checked.
	 */
	private void enterLevel1() {
		driver.startToMenu();
		driver.tap(500, 250);
		driver.tap(250, 405);
		driver.tap(220, 430);
		driver.waitSeconds(1);
		assertEquals("GameScene", driver.sceneName());
		scene = (GameScene) SceneManager.getInstance().getCurrentScene();
	}

	/** A box of pWidth px at pX,pY on the first layer, with a body that moves it. */
	private Body box(float pX, float pY, float pWidth, BodyType pType) {
		Rectangle rectangle = new Rectangle(pX, pY, pWidth, pWidth, res.vbom);
		scene.getFirstChild().attachChild(rectangle);
		Body body = PhysicsFactory.createBoxBody(scene.mPhysicsWorld, rectangle, pType, GameScene.OBJECT_FIX_FIXTURE_DEF);
		// The two trues make the rectangle follow both the position and the rotation of the body;
		// without the connector the box would not move on screen.
		scene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(rectangle, body, true, true));
		return body;
	}

	@Test
	public void aRopeHangsBetweenTwoBodiesAndFollowsTheSwingingOne() {
		enterLevel1();
		Body from = box(300, 580, 20, BodyType.StaticBody);
		Body to = box(500, 480, 50, BodyType.DynamicBody);
		// 16 is the segment count, matched by the 16 bodies and sprites checked below and the 16
		// rope.png lines on the screen.
		Rope rope = new Rope(from, to, 16, 10, 0, 5, 5, scene, res.mRopeRegion, scene.mPhysicsWorld, res.vbom);
		// cpy is needed because libgdx reuses the Vector2 that getPosition returns, so a plain
		// reference would move with the body.
		Vector2 start = to.getPosition().cpy();
		for (int t = 0; t < 10; t++) {
			driver.waitSeconds(0.5f);
			Body before = from;
			for (int i = 0; i < 16; i++) {
				Body segment = rope.RopeSegmentsBodies[i];
				Sprite sprite = rope.ropeSegments[i];
				// Each segment sprite sits at its body's metres × 32 (a body at x 10 m means 320
				// px) and turns by minus the body's angle in degrees.
				assertEquals(segment.getPosition().x * 32, sprite.getX(), 0.01f);
				assertEquals(segment.getPosition().y * 32, sprite.getY(), 0.01f);
				assertEquals(-Math.toDegrees(segment.getAngle()), sprite.getRotation(), 0.01f);
				// Neighbouring links stay less than 20 px apart, starting from the fixed box, so
				// the chain is unbroken.
				assertTrue(before.getPosition().dst(segment.getPosition()) * 32 < 20);
				before = segment;
			}
			// The last segment also stays within 20 px of the hanging box.
			assertTrue(to.getPosition().dst(before.getPosition()) * 32 < 20);
		}
		// More than 1 m (32 px) from where it started, which shows that the dynamic box did swing.
		assertTrue(to.getPosition().dst(start) > 1);
		assertEquals(16, driver.screen().stream().filter(line -> line.startsWith("image gfx/rope.png")).count());
	}

	@Test
	public void aLinkedSpriteWithAMouseJointMovesAndStopsItsBody() {
		enterLevel1();
		Body body = box(200, 1000, 32, BodyType.DynamicBody);
		LinkedSprite sprite = new LinkedSprite(200, 1000, res.mBoxRegion, res.vbom);
		sprite.setBody(body);
		sprite.setPosition(100, 1100);
		assertEquals(100, sprite.getX(), 0);
		// Without a joint, setPosition moves only the sprite: the body stays where box put it, at
		// 200/32 = 6.25 and 1000/32 = 31.25 m.
		assertEquals(new Vector2(6.25f, 31.25f), body.getPosition());

		MouseJointDef def = new MouseJointDef();
		def.bodyA = box(100, 1000, 20, BodyType.StaticBody);
		def.bodyB = body;
		def.target.set(body.getPosition());
		// 1000 × mass lets the joint pull with up to 1000 m/s² of acceleration toward its target.
		def.maxForce = 1000 * body.getMass();
		MouseJoint joint = (MouseJoint) scene.mPhysicsWorld.createJoint(def);
		sprite.setJoint(joint);
		for (Vector2 to : new Vector2[] { new Vector2(10, 40), new Vector2(15, 35) }) {
			// Velocities are set before each move so that the asserts below show setPosition
			// clearing them.
			body.setLinearVelocity(5, -5);
			body.setAngularVelocity(3);
			// The targets are in metres, so (10, 40) is passed as 320,1280 px.
			sprite.setPosition(to.x * 32, to.y * 32);
			assertEquals(to, body.getPosition());
			assertEquals(to, joint.getTarget());
			assertEquals(Vector2.Zero, body.getLinearVelocity());
			assertEquals(0, body.getAngularVelocity(), 0);
			driver.waitSeconds(0.5f);
			// Half a second later the body is still within 0.1 m of the target.
			assertEquals(0, to.dst(body.getPosition()), 0.1f);
		}
	}

	@Test
	public void aSpritePoolHandsOutTakesBackAndReusesSprites() {
		enterLevel1();
		driver.waitSeconds(5);
		SpritePool pool = new SpritePool(res.mItemRegion, res.activity, scene);
		Sprite a = pool.ObtainSprite(300, 300);
		Sprite b = pool.ObtainSprite(600, 300);
		assertNotSame(a, b);
		assertTrue(driver.screen().containsAll(List.of("image gfx/item.png 300,300", "image gfx/item.png 600,300")));

		// A one-element array lets the anonymous handler count its updates.
		int[] updates = { 0 };
		a.registerUpdateHandler(new IUpdateHandler() {
			public void onUpdate(float pSecondsElapsed) {
				updates[0]++;
			}

			public void reset() {
			}
		});
		pool.recyclePoolItem(a);
		driver.waitSeconds(0.5f);
		assertFalse(a.isVisible());
		assertEquals(-1000, a.getX(), 0);
		assertEquals(-1000, a.getY(), 0);
		// Once recycled, the sprite is hidden, parked at -1000,-1000 and not updated, so the
		// counter stays at 0 for the 0.5 s.
		assertEquals(0, updates[0]);
		assertFalse(driver.screen().contains("image gfx/item.png 300,300"));

		// Obtaining again hands back the recycled sprite instead of making a new one, and its
		// handler runs again, so recycling paused it without removing it.
		assertSame(a, pool.ObtainSprite(400, 200));
		driver.waitSeconds(0.5f);
		assertTrue(updates[0] > 0);
		assertTrue(driver.screen().containsAll(List.of("image gfx/item.png 400,200", "image gfx/item.png 600,300")));
	}
}
