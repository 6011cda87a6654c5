/*
 * Builds scene objects from typed map rectangles: invisible static physics boxes, dynamic crates
 * and bombs, decorative or looping-animated sprites, and position markers, each attached to the
 * GameScene's first or last child layer. addEntity is the only public entry point; it resets the
 * shared static fields, then hands the rectangle to one private builder chosen by the type string.
 * Builders that leave their body in the static body field get it tagged with the type afterwards,
 * while the wall, wall1 and lock builders tag their scene-held bodies themselves. Every position
 * is converted from a top-left map corner to a centre point by flipping y against
 * ResourcesManager.CAMERA_HEIGHT, either through TransferPosition or the same formula written
 * inline.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.altevia.activity.GameActivity;
import com.altevia.base.GameData;
import com.altevia.manager.ResourcesManager;
import com.altevia.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * All state is static and overwritten at the start of each addEntity call, so nothing from one
 * entity carries over to the next.
 */
public class Entities {
	
	private static float mmapWidth;
	private static float mmapHeight;
	
	/**
	 * The constants are typed Object but hold Strings, so pType.equals(...) compares string
	 * content: matching is exact and case-sensitive.
	 */
	public static final Object LEVEL_TYPE_WALL = "wall";
	public static final Object LEVEL_TYPE_WALL1 = "wall1";
	public static final Object LEVEL_TYPE_SKY = "sky";
	public static final Object LEVEL_TYPE_WATER = "water";
	public static final Object LEVEL_TYPE_PATH = "path";
	public static final Object LEVEL_TYPE_BOW= "bow";
	public static final Object LEVEL_TYPE_FIX= "fix";
	public static final Object LEVEL_TYPE_BOX= "box";
	public static final Object LEVEL_TYPE_BOMB= "bomb";
	public static final Object LEVEL_TYPE_PLATFORM= "platform";
	public static final Object LEVEL_TYPE_HAND= "hand";
	public static final Object LEVEL_TYPE_CAMGOAL= "cameragoal";
	public static final Object LEVEL_TYPE_ZOMBIE= "zombie";
	public static final Object LEVEL_TYPE_TREE= "tree";
	public static final Object LEVEL_TYPE_TREEBODY= "treebody";
	public static final Object LEVEL_TYPE_BIRDGOAL= "birdgoal";
	public static final Object LEVEL_TYPE_KEY= "key";
	public static final Object LEVEL_TYPE_LOCK= "lock";
	public static final Object LEVEL_TYPE_NUM= "num";
	/**
	 * Set by the builders that do not keep their body in a scene field; addEntity reads it after
	 * dispatch to attach user data, and the reset to null stops a body-less type from tagging the
	 * previous entity's body.
	 */
	private static Body body;
	/**
	 * A new map is made for each entity, and this same map object is what gets attached to the
	 * body, not a snapshot.
	 */
	private static HashMap<String, String> userData;

	private static String[] paths;

	private static PathModifier.Path path;

	private static String pathList;

	private static Vector2 vector;

	/**
	 * An empty type does nothing. A type matching no constant builds nothing, and body stays null,
	 * so no user data is attached. pProperties is read by every builder except hand and
	 * cameragoal.
	 */
	public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType, Float mapWidth, Float mapHeight, HashMap<String, String> pProperties)
	{
		if(!pType.equals("")){
			
			mmapWidth = mapWidth;
			mmapHeight = mapHeight;
			body = null;
			userData = new HashMap<String, String>();
			
			if (pType.equals(LEVEL_TYPE_WALL))
			{
				addWall(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_WALL1))
			{
				addWall1(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_SKY))
			{
				addSky(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_WATER))
			{
				addWater(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_PATH))
			{
				addPath(pScene,pProperties.get("name"), pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_BOW))
			{
				addBow(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_FIX))
			{
				addFix(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_BOX))
			{
				addBox(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_BOMB))
			{
				addBomb(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_PLATFORM))
			{
				addPlatform(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_HAND))
			{
				addHand(pScene, pX, pY, pWidth, pHeight);
			}
			else if (pType.equals(LEVEL_TYPE_CAMGOAL))
			{
				addCameraGoal(pScene, pX, pY, pWidth, pHeight);
			}
			else if (pType.equals(LEVEL_TYPE_ZOMBIE))
			{
				addZombie(pScene, pX, pY, pWidth, pHeight, pProperties );
			}
			else if (pType.equals(LEVEL_TYPE_TREE))
			{
				addTree(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_TREEBODY))
			{
				addTreeBody(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_BIRDGOAL))
			{
				addBirdGoal(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_KEY))
			{
				addKey(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_LOCK))
			{
				addLock(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			else if (pType.equals(LEVEL_TYPE_NUM))
			{
				addNum(pScene, pX, pY, pWidth, pHeight , pProperties);
			}
			
			// Skipped for wall, wall1 and lock, which keep their bodies in scene fields and
			// already put their own "type" entry before attaching the map.
			if(body != null){
				// The tag is the raw type string, so a crate body carries "box" and a tree trunk
				// carries "treebody".
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
		
	}
	
	// Converts a top-left map position into a centered position with the y axis flipped
	private static void TransferPosition(Entity entity){
		// The entity must still hold its raw map position, because a second call would shift it
		// again. Example, assuming CAMERA_HEIGHT is 480: a 40x20 rectangle at (100, 50) moves to x
		// 100+20=120 and y 480-50-10=420.
		entity.setPosition(entity.getX() + entity.getWidth()*0.5f , ResourcesManager.CAMERA_HEIGHT - entity.getY()  - entity.getHeight()*0.5f );
	}

	/**
	 * The invisible rectangle only supplies geometry for createBoxBody, so it is converted first,
	 * since the body is built from its position and size. Each wall replaces pScene.mWallBody, so
	 * only the last wall stays referenced there.
	 */
	private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);

		TransferPosition(wall);
		wall.setVisible(false);
		pScene.mWallBody = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(wall);
		userData.put("type", "wall");
		pScene.mWallBody.setUserData(userData);
	}
	/**
	 * Same static invisible box as a wall, but the body goes to the static field, so addEntity
	 * tags it "sky".
	 */
	private static void addSky(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);

		TransferPosition(wall);
		wall.setVisible(false);
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(wall);
	}
	private static void addWater(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// Default particle count, used when the map gives no "count". A non-numeric value makes
		// parseInt throw NumberFormatException.
		int count = 500;
		if(properties.containsKey("count")){
			count = Integer.parseInt(properties.get("count"));
		}
		
		// The centre is computed inline with the TransferPosition formula because no entity is
		// created here.
		pScene.addWater(pX + pWidth * 0.5f, ResourcesManager.CAMERA_HEIGHT - pY  - pHeight * 0.5f, count);
	}

	/**
	 * Builds a physics wall like addWall, then draws it with a textured quad, plus a thin dark
	 * strip along its top edge.
	 */
	private static void addWall1(GameScene pScene, int pX, int pY, int pWidth, int pHeight,
			HashMap<String, String> properties) {
		float[] verx = new float[4];
		float[] very = new float[4];

		pScene.mWallRectangle = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(pScene.mWallRectangle);
		pScene.mWallRectangle.setVisible(false);
		pScene.mWallBody = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, pScene.mWallRectangle, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(pScene.mWallRectangle);
		userData.put("type", "wall");
		pScene.mWallBody.setUserData(userData);

		// The corners are taken around the converted centre in the order bottom-left, top-left,
		// top-right, bottom-right, for a triangle fan. For centre (120, 420) and size 40x20 they
		// are (100,410), (100,430), (140,430), (140,410).
		verx[0] = pScene.mWallRectangle.getX() - pWidth * 0.5f;
		very[0] = pScene.mWallRectangle.getY() - pHeight * 0.5f;
		verx[1] = pScene.mWallRectangle.getX() - pWidth * 0.5f;
		very[1] = pScene.mWallRectangle.getY() + pHeight * 0.5f;
		verx[2] = pScene.mWallRectangle.getX() + pWidth * 0.5f;
		very[2] = pScene.mWallRectangle.getY() + pHeight * 0.5f;
		verx[3] = pScene.mWallRectangle.getX() + pWidth * 0.5f;
		very[3] = pScene.mWallRectangle.getY() - pHeight * 0.5f;

		// The mesh sits at (0, 0), so the vertex arrays act as absolute scene coordinates.
		TexturedMesh wallMesh = new TexturedMesh( 0, 0, verx, 
				very,
				TexturedMesh.DrawMode.TRIANGLE_FAN,
				ResourcesManager.getInstance().mWall1Region, 
				ResourcesManager.getInstance().vbom, DrawType.STATIC);
		pScene.getFirstChild().attachChild(wallMesh);

		// The mesh never moves, so it is excluded from per-frame updates.
		wallMesh.setIgnoreUpdate(true);    

		// This is a 10-pixel strip starting 5 above the map top edge. After conversion its centre
		// y is CAMERA_HEIGHT - (pY-5) - 5 = CAMERA_HEIGHT - pY, which is exactly the wall's top
		// edge.
		Rectangle ground = new Rectangle(pX, pY - 5, pWidth, 10, ResourcesManager.getInstance().vbom);
		TransferPosition(ground);
		ground.setColor(0.18431373f, 0.18431373f, 0.18431373f);
		pScene.getFirstChild().attachChild(ground);

	}

	/**
	 * Only an invisible marker stored on the scene. It has no body, so addEntity attaches no user
	 * data.
	 */
	private static void addCameraGoal(GameScene pScene, int pX, int pY, int pWidth, int pHeight){

		pScene.fakeCameraGoalRectangle = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(pScene.fakeCameraGoalRectangle);
		
		pScene.fakeCameraGoalRectangle.setVisible(false);
		pScene.getFirstChild().attachChild(pScene.fakeCameraGoalRectangle);
	}

	private static void addZombie(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties){
		// The Zombie receives an already-centred position, so no TransferPosition call follows.
		Zombie mZombie = new Zombie(pX + pWidth * 0.5f, ResourcesManager.CAMERA_HEIGHT - pY  - pHeight * 0.5f, pWidth, pHeight, ResourcesManager.getInstance().vbom, pScene);
		pScene.getLastChild().attachChild(mZombie);
		
		// Each zombie placed adds one to the shared life counter.
		GameData.getInstance().life ++;
		
		// Only the key's presence matters; its value is ignored.
		if(properties.containsKey("balloon")){
			mZombie.creatBallon();
		}
	}

	private static void addPath(GameScene pScene,String name, int pX, int pY, int pWidth, int pHeight,
			HashMap<String, String> properties) {
		// Stores the centre under the map object's name, so a repeated name overwrites the earlier
		// point.
		pScene.mPaths.put(name, new Vector2(pX + pWidth * 0.5f, ResourcesManager.CAMERA_HEIGHT - pY  - pHeight * 0.5f));
	}

	private static void addFix(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {

		Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);

		TransferPosition(wall);
		wall.setVisible(false);
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.OBJECT_FIX_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(wall);
	}

	/**
	 * Assembles the player rig. The bow is the only part converted with TransferPosition, and the
	 * other sprites are then placed at fixed pixel offsets from it.
	 */
	private static void addBow(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		pScene.mArmleftSprite = new Sprite(pX, pY, ResourcesManager.getInstance().mArmleftRegion, ResourcesManager.getInstance().vbom);
		pScene.getFirstChild().attachChild(pScene.mArmleftSprite);
		pScene.mBoySprite = new Sprite(pX, pY, ResourcesManager.getInstance().mBoyRegion, ResourcesManager.getInstance().vbom);
		pScene.getFirstChild().attachChild(pScene.mBoySprite);
		// The eye is a child of the boy sprite, so (51, 74) is local to it and it moves with it.
		AnimatedSprite eye = new AnimatedSprite(51, 74, ResourcesManager.getInstance().mEyeRegion, ResourcesManager.getInstance().vbom);
		// Ten frame durations in milliseconds, one per tile, looping.
		eye.animate(new long[]{200,200,200,200,200,50,50,50,100,50}, true);
		pScene.mBoySprite.attachChild(eye);
		
		pScene.mBow = new Sprite(pX, pY, ResourcesManager.getInstance().mBowRegion, ResourcesManager.getInstance().vbom);
		pScene.mBow.setRotationCenterX(0);
		TransferPosition(pScene.mBow);
		pScene.getLastChild().attachChild(pScene.mBow);
		
		pScene.mArmSprite = new AnimatedSprite(pX, pY, ResourcesManager.getInstance().mArmRegion, ResourcesManager.getInstance().vbom);
		pScene.mArmSprite.setCurrentTileIndex(1);
		pScene.getLastChild().attachChild(pScene.mArmSprite);
		
		// The rotation centre is a fraction of the arm width. For example, an arm 60 wide and a
		// bow 20 wide give (60-20)/60 ≈ 0.67, so the pivot lines up with the bow's left-edge
		// rotation centre.
		pScene.mArmleftSprite.setRotationCenterX((pScene.mArmleftSprite.getWidth() - pScene.mBow.getWidth())/pScene.mArmleftSprite.getWidth());
		// Must follow TransferPosition of the bow, since these offsets are measured from the bow's
		// converted centre.
		pScene.mArmleftSprite.setPosition(pScene.mBow.getX() - 13, pScene.mBow.getY());
		
		pScene.mBoySprite.setPosition(pScene.mArmleftSprite.getX()  - 12, pScene.mBow.getY() - 5);
		pScene.mArmSprite.setPosition(pScene.mBoySprite.getX() - 7 , pScene.mBoySprite.getY() + 5);
		
		// With the scale centre at y fraction 0, the loop of y scaling from 1 to 0.98 and back in
		// 1-second eases keeps that edge fixed, giving a breathing motion. A count of -1 loops
		// forever.
		pScene.mBoySprite.setScaleCenterY(0);
		pScene.mBoySprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new ScaleModifier(1, 1, 1, 1, 0.98f, EaseSineInOut.getInstance()),
						new ScaleModifier(1, 1, 1, 0.98f, 1, EaseSineInOut.getInstance())
						)));
		// Sets the arrow supply only when the map gives "num"; otherwise GameData keeps whatever
		// value it had.
		if(properties.containsKey("num"))
			GameData.getInstance().arrownum = Integer.parseInt(properties.get("num"));
	}

	/**
	 * A dynamic box; with the connector, the sprite's position and rotation follow the simulated
	 * body each step. The sprite is also listed in mBoxes.
	 */
	private static void addBox(GameScene pParent, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		Sprite boxSprite = new Sprite(pX, pY, ResourcesManager.getInstance().mBoxRegion, ResourcesManager.getInstance().vbom);
		TransferPosition(boxSprite);		
		body = PhysicsFactory.createBoxBody(pParent.mPhysicsWorld, boxSprite, BodyDef.BodyType.DynamicBody, GameScene.OBJECT_BOX_FIXTURE_DEF);

		pParent.getLastChild().attachChild(boxSprite);

		pParent.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));
		pParent.mBoxes.add(boxSprite);
	}

	private static void addBomb(GameScene pParent, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// The bomb receives its own body through setBody, and unlike crates it is not added to
		// mBoxes.
		Bomb bomb = new Bomb(pX, pY, ResourcesManager.getInstance().mBombRegion, ResourcesManager.getInstance().vbom, pParent);
		TransferPosition(bomb);		
		body = PhysicsFactory.createBoxBody(pParent.mPhysicsWorld, bomb, BodyDef.BodyType.DynamicBody, GameScene.OBJECT_BOX_FIXTURE_DEF);
		bomb.setBody(body);

		pParent.getLastChild().attachChild(bomb);

		pParent.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(bomb, body, true, true));
	}

	private static void addPlatform(GameScene pParent, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// Subtracting the region height before conversion makes pY mark the sprite's bottom edge.
		// Its centre becomes CAMERA_HEIGHT - pY + h/2.
		Sprite boxSprite = new Sprite(pX, pY - ResourcesManager.getInstance().mPlatformRegion.getHeight(), ResourcesManager.getInstance().mPlatformRegion, ResourcesManager.getInstance().vbom);
		TransferPosition(boxSprite);		
		body = PhysicsFactory.createBoxBody(pParent.mPhysicsWorld, boxSprite, BodyDef.BodyType.StaticBody, GameScene.OBJECT_BOX_FIXTURE_DEF);

		pParent.getLastChild().attachChild(boxSprite);

		pParent.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(boxSprite, body, true, true));
		pParent.mBoxes.add(boxSprite);
		
		// "rotate" is read as degrees and negated after conversion to radians, so "30" becomes
		// about -0.524 rad applied to the static body.
		if(properties.containsKey("rotate"))
			body.setTransform(body.getPosition(), (float) Math.toRadians(Float.parseFloat(properties.get("rotate"))) * -1);
		
	}

	private static void addHand(GameScene pScene, int pX, int pY, int pWidth, int pHeight) {
		pScene.mHandSprite = new Sprite(pX, pY, ResourcesManager.getInstance().mHandRegion, ResourcesManager.getInstance().vbom);
		TransferPosition(pScene.mHandSprite);
		pScene.getLastChild().attachChild(pScene.mHandSprite);
		// Positions are captured after conversion. The hand eases 120 left and 20 down over 2
		// seconds, waits 0.5 seconds, then snaps back in 0.1 seconds, forever.
		pScene.mHandSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new MoveModifier(2, pScene.mHandSprite.getX(), pScene.mHandSprite.getY(), pScene.mHandSprite.getX() - 120, pScene.mHandSprite.getY() - 20, EaseSineInOut.getInstance()),
						new DelayModifier(0.5f),
						new MoveModifier(0.1f, pScene.mHandSprite.getX() - 120, pScene.mHandSprite.getY() - 20, pScene.mHandSprite.getX(), pScene.mHandSprite.getY())
						)));
	}

	/**
	 * Decoration only: no body, so nothing is tagged.
	 */
	private static void addTree(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		Sprite tree = new Sprite(pX, pY, ResourcesManager.getInstance().mTreeRegion, ResourcesManager.getInstance().vbom);
		TransferPosition(tree);
		pScene.getLastChild().attachChild(tree);
	}

	private static void addTreeBody(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		pScene.mTreeRectangle = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		TransferPosition(pScene.mTreeRectangle);
		pScene.mTreeRectangle.setVisible(false);
		// This is a dynamic invisible box. With the connector, the rectangle tracks the body, and
		// addEntity tags it "treebody".
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, pScene.mTreeRectangle, BodyDef.BodyType.DynamicBody, GameScene.OBJECT_GOALFULL_FIXTURE_DEF);
		pScene.getFirstChild().attachChild(pScene.mTreeRectangle);
		pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pScene.mTreeRectangle, body, true, true));
	}

	private static void addBirdGoal(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		pScene.birdGoal = new Bird(pX, pY, ResourcesManager.getInstance().mBirdRegion, ResourcesManager.getInstance().vbom, pScene);
		TransferPosition(pScene.birdGoal);
		// Loops through the bird's frames at 100 ms each.
		pScene.birdGoal.animate(100, true);
		pScene.getLastChild().attachChild(pScene.birdGoal);
	}

	private static void addKey(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// Defaults give a 1-second loop with zero offset, so a key without "dx" and "dy" stays
		// still.
		float duration = 1;
		float dx = 0;
		float dy = 0;
		if(properties.containsKey("duration"))
			duration = Float.parseFloat(properties.get("duration"));
		if(properties.containsKey("dx"))
			dx = Float.parseFloat(properties.get("dx"));
		if(properties.containsKey("dy"))
			dy = Float.parseFloat(properties.get("dy"));
		pScene.mKeySprite = new KeySprite(pX, pY, ResourcesManager.getInstance().mKeyRegion, ResourcesManager.getInstance().vbom, pScene);
		TransferPosition(pScene.mKeySprite);
		pScene.mKeySprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new MoveModifier(duration, pScene.mKeySprite.getX(), pScene.mKeySprite.getY(), pScene.mKeySprite.getX() + dx, pScene.mKeySprite.getY() - dy, EaseSineInOut.getInstance()),
						new MoveModifier(duration, pScene.mKeySprite.getX() + dx, pScene.mKeySprite.getY() - dy, pScene.mKeySprite.getX(), pScene.mKeySprite.getY(), EaseSineInOut.getInstance())
						)));
		pScene.getFirstChild().attachChild(pScene.mKeySprite);
	}

	private static void addNum(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// The count defaults to 0 when absent, and a non-numeric value makes parseInt throw.
		int num = 0;
		
		if(properties.containsKey("count"))
			num = Integer.parseInt(properties.get("count"));
		ItemSprite itemSprite = new ItemSprite(pX, pY, ResourcesManager.getInstance().mItemRegion, ResourcesManager.getInstance().vbom, pScene);
		TransferPosition(itemSprite);
		itemSprite.setNum(num);
		// Rocks between -5 and 5 degrees, 0.9 seconds each way, forever.
		itemSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new RotationModifier(0.9f, -5, 5),
						new RotationModifier(0.9f, 5, -5)
						)));
		pScene.getFirstChild().attachChild(itemSprite);
	}

	private static void addLock(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties) {
		// Same bottom-edge shift as addPlatform, so pY marks the lock's bottom.
		Sprite lock = new Sprite(pX, pY - ResourcesManager.getInstance().mLockRegion.getHeight(), ResourcesManager.getInstance().mLockRegion, ResourcesManager.getInstance().vbom);
		TransferPosition(lock);	
		pScene.mLockBody = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, lock, BodyDef.BodyType.StaticBody, GameScene.OBJECT_BOX_FIXTURE_DEF);
		pScene.getLastChild().attachChild(lock);
		// toString on the constant yields its string content, "lock", the same value addEntity
		// would have used.
		userData.put("type", LEVEL_TYPE_LOCK.toString());
		pScene.mLockBody.setUserData(userData);
		pScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(lock, pScene.mLockBody, true, true));

		if(properties.containsKey("rotate"))
			pScene.mLockBody.setTransform(pScene.mLockBody.getPosition(), (float) Math.toRadians(Float.parseFloat(properties.get("rotate")) * -1));
		
		// The lock joins mBoxes together with the crates and platforms.
		pScene.mBoxes.add(lock);
	}
}
