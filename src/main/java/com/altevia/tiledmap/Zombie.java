/*
 * Builds a ragdoll zombie from six sprites, each tied to a dynamic Box2D body and joined to the
 * torso by limited revolute joints, and can hang a floating balloon from the left arm. The
 * constructor lays out the sprites and attaches them to the scene's last child. createPhysics then
 * builds bodies and joints from those sprite positions. Each frame, onManagedUpdate pushes the
 * head up and tests the scene's arrows: a balloon hit pops the balloon, and a head or torso hit
 * marks the zombie dead and passes the hit to the scene. isdead is the shared flag that stops the
 * lift forces and any further arrow checks.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SFXManager;
import com.altevia.scene.GameScene;

import java.util.HashMap;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class Zombie extends Entity {

	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Body headBody;
	private Body mainBody;
	private Body mArmLeftBody;
	private Body mArmRightBody;
	private Body mLegLeftBody;
	private Body mLegRightBody;
	private Body mBallonBody;
	private Joint mBallonJoint;
	private Sprite headSprite;
	private Sprite mainSprite;
	private Rectangle mHeadRectangle;
	private Sprite mArmLeftSprite;
	private Sprite mArmRightSprite;
	private Sprite mLegLeftSprite;
	private Sprite mLegRightSprite;
	private Rectangle mBallonRectangle;
	private Sprite mBallonSprite;
	/**
	 * Set by the first arrow that hits head or torso. After that, neither lift force is applied
	 * and no arrow is tested, and nothing in this class clears it.
	 */
	public boolean isdead=false;
	private boolean isballonbombed=false;
	/**
	 * True only after creatBallon has run. It guards the balloon hit test, so mBallonRectangle is
	 * never read before it exists.
	 */
	private boolean isballonenabled=false;
	private int arrowIndex;
	private GameScene mScene;
	/**
	 * Static, so each new Zombie replaces it. Every body created here gets the current map as user
	 * data, with "type" set to "zombie".
	 */
	private static HashMap<String, String> userData;
	public Zombie(float px, float py, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(px, py, pWidth, pHeight);
		mScene=pScene;
		mVertexBufferObjectManager=pVertexBufferObjectManager;
		userData=new HashMap<String,String>();

		headSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieHeadRegion, pVertexBufferObjectManager);
		// Positions are sprite centres, so this puts the top of the head at the top of the
		// entity's pHeight area. The torso centre sits 28 pixels below the head centre.
		headSprite.setPosition(px,py+pHeight*0.5f-headSprite.getHeight()*0.5f);
		mainSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieBodyRegion, pVertexBufferObjectManager);
		mainSprite.setPosition(px,py+pHeight*0.5f-headSprite.getHeight()*0.5f-28);
		// Scaling around the bottom edge makes the endless breathing loop (count -1) stretch the
		// torso upward only. It grows by up to 4 percent over 0.7 s and shrinks back over 0.7 s.
		mainSprite.setScaleCenterY(0);
		mainSprite.registerEntityModifier(new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(new ScaleModifier(0.7f, 1, 1, 1, 1.04f, EaseSineInOut.getInstance()), new ScaleModifier(0.7f, 1, 1, 1.04f, 1, EaseSineInOut.getInstance()))));
		
		mScene.getLastChild().attachChild(mainSprite);
		mScene.getLastChild().attachChild(headSprite);
		// Hidden head hit zone, 70 percent of the head's width and height and centred in it.
		// Arrows that touch only the outer part of the head sprite are not headshots.
		mHeadRectangle=new Rectangle(headSprite.getWidth()*0.5f, headSprite.getHeight()*0.5f, headSprite.getWidth()*0.7f, headSprite.getHeight()*0.7f, pVertexBufferObjectManager);
		headSprite.attachChild(mHeadRectangle);
		mHeadRectangle.setVisible(false);
		
		mArmLeftSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieLeftArmRegion, pVertexBufferObjectManager);
		// Arms are centred on the torso's left and right edges at torso-centre height. Legs sit a
		// quarter of the torso width either side of centre and hang below it.
		mArmLeftSprite.setPosition(mainSprite.getX()-mainSprite.getWidth()*0.5f, mainSprite.getY());
		mScene.getLastChild().attachChild(mArmLeftSprite);
		
		mArmRightSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieRightArmRegion, pVertexBufferObjectManager);
		mArmRightSprite.setPosition(mainSprite.getX()+mainSprite.getWidth()*0.5f, mainSprite.getY());
		mScene.getLastChild().attachChild(mArmRightSprite);
		
		mLegLeftSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieLeftLegRegion, pVertexBufferObjectManager);
		mLegLeftSprite.setPosition(mainSprite.getX()-mainSprite.getWidth()*0.25f, mainSprite.getY()-mainSprite.getHeight()*0.3f-mLegLeftSprite.getHeight()*0.5f);
		mScene.getLastChild().attachChild(mLegLeftSprite);
		
		mLegRightSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieRightLegRegion, pVertexBufferObjectManager);
		mLegRightSprite.setPosition(mainSprite.getX()+mainSprite.getWidth()*0.25f, mainSprite.getY()-mainSprite.getHeight()*0.3f-mLegRightSprite.getHeight()*0.5f);
		mScene.getLastChild().attachChild(mLegRightSprite);
		
		// Must come last, because each body is built from its sprite's current position and size.
		createPhysics(mScene.mPhysicsWorld);
	}
	
	/**
	 * Must be called after construction, because the joint needs mArmLeftBody. The invisible 50x50
	 * rectangle carries the physics body and the hit zone. The balloon image is its child, placed
	 * 25 px in and 10 px up.
	 */
	public void creatBallon() {
		RevoluteJointDef jd=new RevoluteJointDef();
		userData.put("type", "zombie");
		isballonenabled=true;
		mBallonRectangle=new Rectangle(mArmLeftSprite.getX()-10, mArmLeftSprite.getY()+48, 50, 50, mVertexBufferObjectManager);
		mScene.getLastChild().attachChild(mBallonRectangle);
		mBallonRectangle.setAlpha(0);
		mBallonSprite=new Sprite(0, 0, ResourcesManager.getInstance().mZombieBallonRegion, mVertexBufferObjectManager);
		mBallonSprite.setPosition(mBallonRectangle.getWidth()*.5f, 10);
		mBallonRectangle.attachChild(mBallonSprite);
		
		mBallonBody=PhysicsFactory.createCircleBody(mScene.mPhysicsWorld, mBallonRectangle, BodyDef.BodyType.DynamicBody, GameScene.BOSS_FIXTURE_DEF);
		mBallonBody.setUserData(userData);
		mScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBallonRectangle, mBallonBody, true, true));
		jd.enableLimit=true;
		jd.collideConnected=false;
		// about +/-40 degrees, in radians
		jd.lowerAngle=-0.6981317f;
		jd.upperAngle=0.6981317f;
		
		// The anchor is the balloon body's bottom point in meters, so the balloon swings around
		// where it is tied to the left arm.
		jd.initialize(mBallonBody, mArmLeftBody, getBottomPoint(mBallonSprite, mBallonBody));
		mBallonJoint= mScene.mPhysicsWorld.createJoint(jd);

		// lift the balloon against gravity while the zombie is alive
		mBallonRectangle.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (!isdead) {
					// The force is 4.4 times the body's weight, against gravity, so the net push
					// is 3.4 times its weight upward. With gravity y of -9.8 and mass 2, the force
					// is 86.24 up and the net is 66.64 up, which pulls the jointed arm along.
					mBallonBody.applyForceToCenter(0, -mScene.mPhysicsWorld.getGravity().y*mBallonBody.getMass()*4.4f, false);

				}
			}
		});
	}

	/**
	 * One RevoluteJointDef is reused for every joint. The limits are set before each initialize,
	 * which fills in the bodies, anchor and reference angle. The torso is body A of every joint,
	 * and collideConnected false keeps each limb from colliding with the torso.
	 */
	private void createPhysics(FixedStepPhysicsWorld physicWorld) {
		RevoluteJointDef jd=new RevoluteJointDef();
		userData.put("type", "zombie");
		headBody=PhysicsFactory.createCircleBody(physicWorld, headSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSS_FIXTURE_DEF);
		headBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(headSprite, headBody, true, true));
		
		mainBody=PhysicsFactory.createBoxBody(physicWorld, mainSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSS_FIXTURE_DEF);
		mainBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(mainSprite, mainBody));
		
		mArmLeftBody=PhysicsFactory.createBoxBody(physicWorld, mArmLeftSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSS_FIXTURE_DEF);
		mArmLeftBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(mArmLeftSprite, mArmLeftBody));
		
		mArmRightBody=PhysicsFactory.createBoxBody(physicWorld, mArmRightSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSS_FIXTURE_DEF);
		mArmRightBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(mArmRightSprite, mArmRightBody));
		
		// Legs use their own fixture def, unlike the head, torso and arms.
		mLegLeftBody=PhysicsFactory.createBoxBody(physicWorld, mLegLeftSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSSLEG_FIXTURE_DEF);
		mLegLeftBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(mLegLeftSprite, mLegLeftBody));
		
		mLegRightBody=PhysicsFactory.createBoxBody(physicWorld, mLegRightSprite, BodyDef.BodyType.DynamicBody, GameScene.BOSSLEG_FIXTURE_DEF);
		mLegRightBody.setUserData(userData);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(mLegRightSprite, mLegRightBody));
		
		jd.enableLimit=true;
		jd.collideConnected=false;
		// joint limits in radians (head +/-40, arms -85..130, legs -25..45 degrees)
		jd.lowerAngle=-0.6981317f;
		jd.upperAngle=0.6981317f;
		
		jd.initialize(mainBody, headBody, getTopPoint(mainSprite, mainBody));
		physicWorld.createJoint(jd);

		// The right arm and right leg take the left-side ranges mirrored: bounds swapped and
		// negated.
		jd.lowerAngle=-1.4835298f;
		jd.upperAngle=2.268928f;
		jd.initialize(mainBody, mArmLeftBody, getTopPoint(mArmLeftSprite, mArmLeftBody));
		physicWorld.createJoint(jd);
		
		jd.lowerAngle=-2.268928f;
		jd.upperAngle=1.4835298f;
		jd.initialize(mainBody, mArmRightBody, getTopPoint(mArmRightSprite, mArmRightBody));
		physicWorld.createJoint(jd);
		
		jd.lowerAngle=-0.43633232f;
		jd.upperAngle=0.7853982f;
		jd.initialize(mainBody, mLegLeftBody, getTopPoint(mLegLeftSprite, mLegLeftBody));
		physicWorld.createJoint(jd);
		
		jd.lowerAngle=-0.7853982f;
		jd.upperAngle=0.43633232f;
		jd.initialize(mainBody, mLegRightBody, getTopPoint(mLegRightSprite, mLegRightBody));
		physicWorld.createJoint(jd);
		
	}
	/**
	 * Gives the body's lower-left corner in meters: its position minus half the sprite's pixel
	 * size, converted by the default pixel-to-meter ratio.
	 */
	private Vector2 getLeftPoint(Sprite sprite, Body body) {
		float w=sprite.getWidth()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h=sprite.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt=body.getPosition();
		pnt.x-=w;
		pnt.y-=h;
		return pnt;
	}
	/**
	 * Same as getLeftPoint, but gives the lower-right corner.
	 */
	private Vector2 getRightPoint(Sprite sprite, Body body) {
		float w=sprite.getWidth()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h=sprite.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt=body.getPosition();
		pnt.x+=w;
		pnt.y-=h;
		return pnt;
	}
	/**
	 * Worked example: a 64 px tall sprite with a ratio of 32 gives h = 1, so a body at (5, 3)
	 * yields (5, 4).
	 */
	private Vector2 getTopPoint(Sprite sprite, Body body) {
		float h=sprite.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt=body.getPosition();
		pnt.y+=h;
		return pnt;
	}
	private Vector2 getBottomPoint(Sprite sprite, Body body) {
		float h=sprite.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt=body.getPosition();
		pnt.y-=h;
		return pnt;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!isdead) {
			// Pushes the head up with 1.3 times its weight, a net 0.3 weight upward, so the head
			// tends to stay above the torso.
			headBody.applyForceToCenter(0, -mScene.mPhysicsWorld.getGravity().y*headBody.getMass()*1.3f, false);
			// Having !isdead in the loop condition ends the scan as soon as one arrow kills the
			// zombie. arrowIndex is a field, reset to 0 at the start of each scan.
			for (arrowIndex=0; !isdead && arrowIndex<mScene.mArrows.size(); arrowIndex++) {
				// Arrows already marked contacted are skipped, so a spent arrow cannot pop the
				// balloon or kill.
				if (!mScene.mArrows.get(arrowIndex).isContacted()) {
					if (isballonenabled&&!isballonbombed) {
						// A balloon hit does not mark the arrow contacted, so the same arrow can
						// still hit the head or torso in the same frame.
						if (mScene.mArrows.get(arrowIndex).collidesWith(mBallonRectangle)) {
							isballonbombed=true;
							// The lift handler and the connector go first, so nothing uses the body
							// once it is freed. Then the joint: destroying the body would also free
							// its joints and leave mBallonJoint dangling. isballonbombed keeps this
							// to once.
							mBallonRectangle.clearUpdateHandlers();
							mScene.mPhysicsWorld.unregisterPhysicsConnector(mScene.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(mBallonRectangle));
							mScene.mPhysicsWorld.destroyJoint(mBallonJoint);
							mScene.mPhysicsWorld.destroyBody(mBallonBody);
							mBallonSprite.setVisible(false);
							SFXManager.playsBalloonSound(1.0f, 1.0f);
						}
					}
				// The head is tested before the torso, so an arrow overlapping both counts as a
				// headshot. A headshot also gives the scene one extra arrow through addArrow(1).
				if (mScene.mArrows.get(arrowIndex).collidesWith(mHeadRectangle)) {
					mScene.mArrows.get(arrowIndex).setContacted();
					isdead=true;
					mScene.hitZombie(mScene.mArrows.get(arrowIndex), headBody);
					SFXManager.playsHitheadSound(1.0f, 1.0f);
					mScene.showHurt(headSprite.getX(), headSprite.getY(),"HeadShot!");
					mScene.addArrow(1);
				} else if (mScene.mArrows.get(arrowIndex).collidesWith(mainSprite)) {
					mScene.mArrows.get(arrowIndex).setContacted();
					isdead=true;
					mScene.hitZombie(mScene.mArrows.get(arrowIndex), mainBody);
					SFXManager.playsHitbodySound(1.0f, 1.0f);
				}
			}
			}
		}
		// Runs whether the zombie is dead or alive, so children and entity modifiers keep
		// updating.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
