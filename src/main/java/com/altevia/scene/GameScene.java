/*
 * Runs one playable level of a bow-and-arrow physics game. createScene must run first: init resets
 * state, then it builds the background, a Box2D world, the tiled map, the bow rig, pooled arrows,
 * particle effects and the HUD, and registers a per-frame handler. Touch input drives a
 * drag-to-aim, release-to-fire loop through onSceneTouchEvent and shootArrow. Outside callers
 * report impacts through the public hit* methods, which fix arrows to bodies, spawn particles and
 * pan the camera back; roundWon and GameOver end the round. The fields isgamestart, isover and
 * ismenushowed together decide when touches may fire and when the board menu may open.
 */
package com.altevia.scene;

import android.hardware.SensorManager;
import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.liquidfun.ParticleDef;
import com.badlogic.gdx.physics.box2d.liquidfun.ParticleGroupDef;
import com.badlogic.gdx.physics.box2d.liquidfun.ParticleSystem;
import com.badlogic.gdx.physics.box2d.liquidfun.ParticleSystemDef;
import com.altevia.base.BaseScene;
import com.altevia.base.CoolDown;
import com.altevia.base.GameData;
import com.altevia.base.Stats;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SFXManager;
import com.altevia.manager.SceneManager;
import com.altevia.tiledmap.Arrow;
import com.altevia.tiledmap.Bird;
import com.altevia.tiledmap.Cloud;
import com.altevia.tiledmap.Entities;
import com.altevia.tiledmap.KeySprite;
import com.altevia.tiledmap.Rope;
import com.altevia.tiledmap.WaterMesh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.Constants;
import org.andengine.util.adt.color.Color;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Acts as the scene-wide touch listener for aiming. Menu buttons handle their own touches through
 * their sprite overrides, which are registered on the HUD.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,IOnAreaTouchListener{

	private HUD hud;
	public Random mRandom;
	
	/**
	 * Converts a pixel pull vector into a Box2D launch velocity. A full 160 px pull becomes 160 ×
	 * 0.34 = 54.4 m/s.
	 */
	public static final float SCALE_FACTOR = 0.34f;
	
	/**
	 * Collision filter masks. Under Box2D, two fixtures collide only when each one's category bit
	 * is set in the other's mask. For example, WALL (0x0001) and OBJECT (0x0002) are both in MASK,
	 * so walls and level objects collide with each other.
	 */
	private static final short MASK= 0x0001 | 0x0002 | 0x0020 | 0x0040;
	private static final short MASK_FIX =  0x0002 | 0x0010; 
	/**
	 * Category 0x0008 (ARROW) is absent from MASK, so arrows have no physical contact with
	 * fixtures that use MASK.
	 */
	private static final short MASK_ARROW =  0x0080;
	private static final short MASK_BASKET =  0x0080 ;
	private static final short MASK_ZOMBIEBODY=0x0001 | 0x0002 | 0x0010;
	private static final short MASK_GOALHALF = 0x0020;
	private static final short MASK_GOALFULL = 0x0020 | 0x0040;
	
	/**
	 * Category bits, one bit per kind of fixture. They are paired with the masks above in the
	 * fixture definitions below.
	 */
	private static final short WALL=0x0001;
	private static final short OBJECT=0x0002;
	private static final short FIX=0x0020;
	private static final short ARROW=0x0008;
	private static final short BASKET=0x0080;
	private static final short ZOMBIEBODY=0x0040;
	private static final short GOALHALF=0x0004;
	private static final short GOALFULL=0x0010;
	

    private static HashMap<String, String> userData;
	/**
	 * The createFixtureDef arguments are density, elasticity, friction, sensor flag, category,
	 * mask and group index.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF =PhysicsFactory.createFixtureDef(10, 0.2f, 0.9f, false, WALL, MASK, (short) 0);
	/**
	 * This goal fixture is a sensor: it reports overlaps but produces no collision response.
	 */
	public static final FixtureDef STATIC_GOAL_FIXTURE_DEF =PhysicsFactory.createFixtureDef(0, 0.0f, 10.0f, true, WALL, MASK, (short) 0);
	public static final FixtureDef ARROW_FIXTURE_DEF =PhysicsFactory.createFixtureDef(10, 0, 0.4f, false, ARROW, MASK_ARROW, (short) 0);
	public static final FixtureDef OBJECT_LEVEL_FIXTURE_DEF =PhysicsFactory.createFixtureDef(0.2f, 0.1f, 0.4f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef OBJECT_FIX_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f, false, FIX, MASK_FIX, (short) 0);
	public static final FixtureDef OBJECT_SPRINGBOX_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 0.9f, 0.5f, false, WALL, MASK, (short) 0);
	public static final FixtureDef OBJECT_GOALHALF_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.0f, false, GOALHALF, MASK_GOALHALF, (short) 0);
	public static final FixtureDef OBJECT_BOX_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 0.1f, 0.8f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef OBJECT_BOMBBOX_FIXTURE_DEF =PhysicsFactory.createFixtureDef(2.0f, 0.0f, 1.0f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef OBJECT_MOVEBOX_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 1.0f, 0.5f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef OBJECT_GOALFULL_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1.0f, 0.0f, 0.0f, false, GOALFULL, MASK_GOALFULL, (short) 0);
	public static final FixtureDef OBJECT_BASKET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.0f, 1.0f, false, BASKET, MASK_BASKET, (short) 0);
	public static final FixtureDef OBJECT_BIRD_FIXTURE_DEF =PhysicsFactory.createFixtureDef(5.0f, 0.0f, 0.9f, false, OBJECT, MASK, (short) 0);
	public static final FixtureDef BOSS_FIXTURE_DEF =PhysicsFactory.createFixtureDef(1, 0.2f, 0.9f, false, ZOMBIEBODY, MASK_ZOMBIEBODY, (short) 0);
	public static final FixtureDef BOSSLEG_FIXTURE_DEF =PhysicsFactory.createFixtureDef(5, 0.1f, 0.9f, false, ZOMBIEBODY, MASK_ZOMBIEBODY, (short) 0);

	
	/**
	 * firstlayer is attached first and lastlayer second, so at first getFirstChild() and
	 * getLastChild() resolve to them.
	 */
	private Entity firstlayer;
	private Entity lastlayer;
	
	private boolean isdead;
	private int mLevel;
	private int mChapter;
	public FixedStepPhysicsWorld mPhysicsWorld;

	public KeySprite mKeySprite;
	public Bird birdGoal;
	public ArrayList<Sprite> mBoxes;
	private Sprite mMenuTime;
	public Sprite mBoySprite;
	public AnimatedSprite mArmSprite;
	public Sprite mArmleftSprite;
	public Sprite mHandSprite;
    public ArrayList<Arrow> mArrows;
	public Sprite mBow;
	private Sprite mLaunch;
	
	private Line mSlingLeft ;
	private Line mSlingRight ;
	
	private Text mArrownumText;
	
	/**
	 * Scratch buffer for bow-local to scene coordinate conversions. It is overwritten on each use.
	 */
	private float[] mCoordinates;
	/**
	 * Scene position of the arrow sprite's tail, captured during the drag and copied into
	 * launchpx/launchpy on release.
	 */
	private float[] mLaunchCoordinates;
	private float[] mBowCoordinates;
	private ParallaxBackground2d mBackground;
	private boolean mDragReady;
	private Sprite mMoon;

	private TMXTiledMap mTMXTiledMap;
	private long mTime;
	
	public Body mWallBody;
	public Body mLockBody;
    public Rectangle mWallRectangle;
    private int mAttempts;
	/**
	 * Pixel position the next arrow is launched from. It is set when a touch starts and again when
	 * the drag is released.
	 */
	public float launchpx;
	public float launchpy;
    private Rectangle slingRectangle;
	public Rectangle fakeCameraGoalRectangle;
	private Rectangle fakeCameraRectangle;
    private ArrayList<Sprite> mLifes ;
    private ArrayList<Sprite> mLifeDarks ;
	/**
	 * Index of the next free trail dot in PilaP. shootArrow resets it to 0.
	 */
	private int puntoindex;
    private ArrayList<Sprite> PilaP;
	private long puntotime;
	public PointParticleEmitter ppe;
	public VelocityParticleInitializer<Sprite> initialv;
	public SpriteParticleSystem particleSystem;
	private SpriteParticleSystem bombparticleSystem;
	private WaterMesh waterMesh;
	private ParticleSystem particleSystemWater;
	private boolean ismenushowed;
	private CoolDown mCoolDown;
	private int arrowindex;
	
	private Text mHurtText;
	private boolean isgamestart;
	private Text mBoardLine1Text;
	private Text mBoardLine2Text;
    private Sprite boardMenu;
	public boolean ismissed;
	private Text mHighScoreText;
	private Sprite exittMenu;
	private Sprite restartMenu;
	public boolean iscontacted;
	private float camcenterX;
	private float camcenterY;
	private boolean isover;
	
 	private Sprite star1;
 	private Sprite star2;
 	private Sprite star3;
 	private Sprite nextMenu;
	
	private Text mGoalScoreText;
    public boolean showpunto;
	private float firsttouchx;
	private float firsttouchy;
    /**
     * Seconds left for the mud particle burst. The per-frame handler counts it down and turns
     * spawning off at zero or below.
     */
    public float mudTime=0.01f;
    /**
     * Pull length in pixels, clamped to 160. It is kept between the move events and the release
     * that fires.
     */
    private float tempr;
    /**
     * Aim angle in degrees. It is static, so it is shared by every instance of this scene.
     */
    private static float pRotation;
	private ContactListener mContactListener;
	/**
	 * Countdown of explosion timer ticks. It starts at 4 and is restored to 4 each time the
	 * explosion stops.
	 */
	private int BombTime;
	private static boolean isSlowMotionActive;
	private float slowmotion;
	private AnimatedSprite mLightAnimatedSprite;
	public Vector2 mContactVector;
	public Rectangle mTreeRectangle;
	private AnimatedSprite mFailed;


	
	/**
	 * When slow motion is on, children, modifiers and the physics world receive scaled time. With
	 * slowmotion 0.3, a 0.016 s frame advances them by 0.0048 s.
	 */
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if(isSlowMotionActive){
			super.onManagedUpdate(slowmotion * pSecondsElapsed);
		}else{
			  super.onManagedUpdate(pSecondsElapsed);
		}
	}
	
	/**
	 * Resets every per-round flag before anything is built, because the scene is rebuilt for each
	 * level or retry. GameData.life is set to 0 here. initLifes runs later and creates one heart
	 * per unit of life at that time.
	 */
	private void init() {
          mAttempts=0;
          arrowindex=0;
          mDragReady=false;
          iscontacted=false;
          ismissed=false;
          ismenushowed=false;
          isover=false;
          isdead=false;
          BombTime=4;
          isgamestart=false;
          // The flag is static, so it has to be cleared here, or slow motion from a previous round
          // would carry over.
          isSlowMotionActive=false;
          slowmotion=0.3f;
          
          GameData.getInstance().life=0;
          
  		  mChapter= GameData.getInstance().SelectedChapter;
		  mLevel=GameData.getInstance().SelectedLevel;
          mPaths=new HashMap<>();
          userData = new HashMap<String, String>();
          mRandom = new Random();
          mArrows = new ArrayList<>();
          mLifes = new ArrayList<>();
          mLifeDarks = new ArrayList<>();
          mBoxes = new ArrayList<>();
          PilaP = new ArrayList<>();
          
          
          
          // Stats files are separated by chapter. Chapter 1 uses no suffix and chapter 3 uses
          // "_chapter3". Saved stats are loaded when present; otherwise a fresh object is created
          // for that file.
          String extra="";
          if(mChapter>1) extra="_chapter"+mChapter;
          Stats temp=new Stats(ResourcesManager.getInstance().activity, "stats_data",extra);
          Stats read = temp.readObject(ResourcesManager.getInstance().activity);
          if(read != null){
              GameData.sStats = read;
              GameData.sStats.setFile("stats_data",extra);
          }else{
        	  GameData.sStats = new Stats(ResourcesManager.getInstance().activity, "stats_data",extra);
          }
          
          
          mCoolDown = CoolDown.sharedCoolDown();
          mCoolDown.setCooldownDelay(500);
          
          // Drops update handlers still registered on the engine from an earlier scene, such as a
          // pending ad timer from roundWon or GameOver.
          ResourcesManager.getInstance().engine.clearUpdateHandlers();
	}

	/**
	 * The physics world is unregistered from both the engine and the scene before it is disposed,
	 * so no later update steps a disposed world. Setting the field to null also makes
	 * onSceneTouchEvent ignore touches.
	 */
	public void disposeScene() {
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();

		System.gc();
	}

	/**
	 * The back key toggles the pause board. It does nothing once the round is over, so the win or
	 * fail board cannot be hidden that way.
	 */
	@Override
	public void onBackKeyPressed() {
        if(!isover){
            if (ismenushowed) {
                hideMenu();
            } else {
            	showMenu();
            }
        	
        }
	}

	/**
	 * The HUD is moved off screen and the camera is released from any chased entity and re-centred
	 * before the level scene loads, because the camera and HUD are shared objects.
	 */
	private void exitGameScene() {
        ResourcesManager.getInstance().activity.savePreferences();
        hud.setPosition(-1000, -1000);
        resourcesManager.camera.setChaseEntity(null);
        resourcesManager.camera.setCenter(500, 300);
        SceneManager.getInstance().loadlevelScene(engine);
	}

	/**
	 * The HUD must exist before initLifes runs, because the heart sprites are attached to it.
	 */
	private void createHUD() {
		hud = new HUD();
		initLifes();
		
	    mMenuTime = new Sprite(0,0, ResourcesManager.getInstance().mMenuTimeRegion, vbom);
		mMenuTime.setPosition(20+mMenuTime.getWidth()*0.5f, ResourcesManager.CAMERA_HEIGHT-mMenuTime.getHeight()*0.5f);
	    hud.attachChild(mMenuTime);
		
		// The arrow counter is a child of mMenuTime, so the pulse in addArrow scales the counter
		// along with its icon. The per-frame handler refreshes the text.
		mArrownumText = new Text(0+mMenuTime.getWidth()*0.5f+18, 0+mMenuTime.getHeight()*0.5f-18, ResourcesManager.getInstance().font, "0", 10, vbom);
		mArrownumText.setScale(0.6f);
        mMenuTime.attachChild(mArrownumText);
        
		mHighScoreText = new Text(1000,1000, ResourcesManager.getInstance().font, "0", 14, vbom);
		mHighScoreText.setScale(0.6f);
        hud.attachChild(mHighScoreText);
        mHighScoreText.setText(String.valueOf(GameData.getInstance().bestscore));

        initBoard();
		
        ResourcesManager.getInstance().camera.setHUD(hud);
	    
	}
	

	/**
	 * Builds the shared board used by the pause, win and fail states. It is parked at (1000, 1000)
	 * and hidden, and the show* methods move it to (500, 340).
	 */
	private void initBoard() {
       
        boardMenu = new Sprite(0, 0,ResourcesManager.getInstance().mBoardMenu, vbom);

        boardMenu.setPosition(1000, 1000);
        boardMenu.setVisible(false);
        hud.attachChild(boardMenu);
        
         mFailed = new AnimatedSprite(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.76f, ResourcesManager.getInstance().mFailedMenu, vbom);
         mFailed.setCurrentTileIndex(0);
       	 mFailed.setVisible(false);
         boardMenu.attachChild(mFailed);

        mBoardLine1Text = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.75f, ResourcesManager.getInstance().font, "PAUSE", 10, vbom);
        boardMenu.attachChild(mBoardLine1Text);

        mBoardLine2Text = new Text(boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.60f, ResourcesManager.getInstance().font, "Level "+ mLevel, 10, vbom);
        boardMenu.attachChild(mBoardLine2Text);

        
        // The exit button grows while pressed. On release it hides the board, so scene updates
        // resume, and then leaves for the level scene.
        exittMenu = new Sprite(0, 0,ResourcesManager.getInstance().mExitMenu, vbom)
        {
    		
			@Override    
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {  
				if(pSceneTouchEvent.isActionDown()) {  
					this.setScale(1.1f);
				}  
				if(pSceneTouchEvent.isActionUp()) { 
                    ResourcesManager.getInstance().activity.hideBannerAds();
					this.setScale(1f);
					hideMenu();
					exitGameScene();
				}
				return true;  
			} 
        	};  

        exittMenu.setPosition(boardMenu.getWidth() * 0.16f, boardMenu.getHeight() * 0.25f-30);
        hud.registerTouchArea(exittMenu);
        boardMenu.attachChild(exittMenu);
        
        // The restart button rebuilds the level through SceneManager.loadGameScene by way of
        // resetGame.
        restartMenu = new Sprite(0, 0,ResourcesManager.getInstance().mRestartMenu, vbom)
        {
    		
         @Override
         public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {  
            if(pSceneTouchEvent.isActionDown()) {  
		       this.setScale(1.1f);
            }  
            if(pSceneTouchEvent.isActionUp()) { 
                ResourcesManager.getInstance().activity.hideBannerAds();
                this.setScale(1f);
                resetGame();
            }
		   return true;  
	     } 
        	};  

        	restartMenu.setPosition(boardMenu.getWidth() * 0.50f, boardMenu.getHeight() * 0.25f-30);
        hud.registerTouchArea(restartMenu);
        boardMenu.attachChild(restartMenu);
        
        // The next button advances mLevel. Once that goes past the levels per world (MAXLEVELS /
        // MAXWORLDS), it loads the world scene instead. With a quotient of 20, for example,
        // pressing next on level 20 gives 21 and opens the world scene.
        nextMenu = new Sprite(0, 0,ResourcesManager.getInstance().mNextMenu, vbom)
        {
    		
			@Override    
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {  
				if(pSceneTouchEvent.isActionDown()) {  
					this.setScale(1.1f);
				}  
				if(pSceneTouchEvent.isActionUp()) { 
					this.setScale(1f);
                    ResourcesManager.getInstance().activity.hideBannerAds();
                    mLevel++;
                    if(mLevel>GameData.MAXLEVELS/GameData.MAXWORLDS)
                       SceneManager.getInstance().loadWorldScene(engine);
                    else
                    	SceneManager.getInstance().LoadLevel(mLevel);
				}
				return true;  
			} 
        	};  


		nextMenu.setPosition(boardMenu.getWidth() * 0.83f, boardMenu.getHeight() * 0.25f-30);
        hud.registerTouchArea(nextMenu);
        boardMenu.attachChild(nextMenu);
        
        
		// The stars start at (-1000, -1000) in board space, out of view, until showStarEffect
		// animates one into the centre.
		star1 = new Sprite(-1000, -1000, ResourcesManager.getInstance().mLargeStar1Menu, vbom);
		star1.setZIndex(5);
		boardMenu.attachChild(star1);
		sortChildren();
		
		star2 = new Sprite(-1000, -1000, ResourcesManager.getInstance().mLargeStar2Menu, vbom);
		star2.setZIndex(5);
		boardMenu.attachChild(star2);
		sortChildren();
		
		star3 = new Sprite(-1000, -1000, ResourcesManager.getInstance().mLargeStar3Menu, vbom);
		star3.setZIndex(5);
		boardMenu.attachChild(star3);
		sortChildren();
       

	}




	/**
	 * The order of calls matters: init runs first, the layers exist before createBackground
	 * attaches to getFirstChild(), and the map objects are created before mBow and
	 * fakeCameraGoalRectangle are read below.
	 */
	public void createScene() {
		init();
		camcenterX=resourcesManager.camera.getCenterX();
		camcenterY=resourcesManager.camera.getCenterY();

		// getFirstChild() stays firstlayer. getLastChild() resolves each time it is called to the
		// scene's most recently attached child, so its target depends on what the map loop and
		// addEntity attach afterwards.
		firstlayer= new Entity();
		this.attachChild(firstlayer);

		lastlayer= new Entity();
		this.attachChild(lastlayer);
		
	
		createBackground();



        // Runs 60 fixed steps per second with gravity of four times Earth's, about -39.2 m/s² on
        // y. Sleeping is disabled, and each step uses 8 velocity and 3 position iterations.
        mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -SensorManager.GRAVITY_EARTH*4), false, 8, 3);
        
        
        
        try
        {
        	final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), engine.getTextureManager(), vbom);
        	// The map path follows the chapter and level numbers. Chapter 2, level 3 loads
        	// tmx/Chapter2/Level3.tmx.
        	mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter" + mChapter + "/Level" + mLevel + ".tmx");
        }
        catch (final TMXLoadException tmxle)
        {
        }




//=============================================TMX Map Init==========================================================

        float mapwidth=0,mapheight=0;
    	// Each tile layer is moved from the map onto the scene with z-index 8, so it draws
    	// according to that z-order among the scene's children.
    	for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers())
		{  if (mapwidth == 0 && mapheight == 0){
			mapwidth = tmxLayer.getWidth();
			mapheight = tmxLayer.getHeight();
		}
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

    	for (final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups())
    	{

    		for (final TMXObject object : group.getTMXObjects())
    		{
    			// An object's type defaults to the value of its group's first property. A "type"
    			// property on the object itself overrides it. When property names repeat, the last
    			// value wins in the map.
    			String type="";
    			if(group.getTMXObjectGroupProperties().size()>0)
    				type = group.getTMXObjectGroupProperties().get(0).getValue();

    			final HashMap<String, String> properties = new HashMap<>();
    			final int size = object.getTMXObjectProperties().size();
    			for (int i=0;i<size;i++)
    			{
    				properties.put(object.getTMXObjectProperties().get(i).getName(), object.getTMXObjectProperties().get(i).getValue());
    			}

    			if(properties.containsKey("type")) type = properties.get("type");


    			// Entities.addEntity creates each map object in this scene, using the object's
    			// pixel rectangle, the map size and its properties.
    			Entities.addEntity(ResourcesManager.getInstance().activity, this,object.getX(), object.getY(),object.getWidth(),object.getHeight(),type,this.mTMXTiledMap.getWidth(),this.mTMXTiledMap.getHeight(),properties);

          
    		}
    	}
    	
    	// The vertical bounds are fixed at one camera height, so the camera scrolls only
    	// horizontally, across the full map width.
    	resourcesManager.camera.setBounds(0, 0, this.mTMXTiledMap.getWidth(), ResourcesManager.CAMERA_HEIGHT);
	    resourcesManager.camera.setBoundsEnabled(true);
	    


//=============================================Player Init=========================================================

	    mHurtText= new Text(-1000, -1000, ResourcesManager.getInstance().font, "0", 10, vbom);
        mHurtText.setCullingEnabled(true);
        this.getLastChild().attachChild(mHurtText);
	    
	    mLaunch = new Sprite(0,0, ResourcesManager.getInstance().mArrlaunchRegion, vbom);
	    mLaunch.setVisible(false);
	    this.getFirstChild().attachChild(mLaunch);

	    // The sling's moving end point starts at 35% of the bow's width behind the bow. Both sling
	    // lines run to it.
	    slingRectangle=new Rectangle(mBow.getX()-mBow.getWidth()*0.35f, mBow.getY(), 8, 8, vbom);
	    slingRectangle.setColor(Color.WHITE);
	    this.getFirstChild().attachChild(slingRectangle);

	    // The two sling strings run from the bow's upper and lower points to slingRectangle. The
	    // per-frame handler re-anchors them.
	    mSlingLeft = new Line(mBow.getX()-mBow.getWidth()*0.35f, mBow.getY()-mBow.getHeight()*0.35f, slingRectangle.getX(), slingRectangle.getY(), vbom);
		mSlingLeft.setAlpha(0.7f);
	    mSlingLeft.setColor(Color.WHITE);
	    mSlingLeft.setLineWidth(1.5f);
        this.getFirstChild().attachChild(mSlingLeft);


	    mSlingRight = new Line(mBow.getX()-mBow.getWidth()*0.35f, mBow.getY()+mBow.getHeight()*0.35f, slingRectangle.getX(), slingRectangle.getY(), vbom);
		mSlingRight.setAlpha(0.7f);
	    mSlingRight.setColor(Color.WHITE);
	    mSlingRight.setLineWidth(1.5f);
	    this.getFirstChild().attachChild(mSlingRight);
	    

	    mGoalScoreText= new Text(-1000, -1000, ResourcesManager.getInstance().font, "0", 10, vbom);
        mGoalScoreText.setVisible(false);
        this.getLastChild().attachChild(mGoalScoreText);
	    
	    // An invisible target that the camera chases during scripted pans, in moveCameratoPlayer
	    // and moveCameraToEnemyandMoveBack.
	    fakeCameraRectangle=new Rectangle(-1000, 300, 20, 20, vbom);
	    this.getFirstChild().attachChild(fakeCameraRectangle);
	    fakeCameraRectangle.setVisible(false);

	    initArrows();
	    
	    initPunto();
		initPSystem();
		
		bombparticleSystem=ExplosionBuild();
		this.getLastChild().attachChild(bombparticleSystem);

		this.getFirstChild().sortChildren();
        this.getLastChild().sortChildren();


		createHUD();
		

		this.setOnSceneTouchListener(this);
		this.registerUpdateHandler(mPhysicsWorld);
        if(resourcesManager.activity.DEBUG){
            final DebugRenderer debugdraw=new DebugRenderer(mPhysicsWorld,vbom);
            this.attachChild(debugdraw);
        }
		
		// Starts the intro pan. isgamestart stays false until the pan ends, so no arrow can be
		// fired during it.
		moveCameraToEnemyandMoveBack();

	  	mTime= System.currentTimeMillis();
	    puntotime= System.currentTimeMillis();
	    
	    GameData.getInstance().mCountTime= System.currentTimeMillis();
	    GameData.getInstance().starttime= GameData.getInstance().temstarttime;
	   
	    
	    // Per-frame work: it ends the mud burst once mudTime runs out, adds trail dots, re-anchors
	    // the sling strings at bow-local (6, 15) and (6, 85), and refreshes the arrow counter.
	    this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

				
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				if(mudTime>0) mudTime-=pSecondsElapsed;
				else particleSystem.setParticlesSpawnEnabled(false);
				
	            // Adds at most one trail dot per frame, and only once more than 10 ms have passed
	            // since the last one.
	            if (System.currentTimeMillis()-puntotime > 10){
	            	puntotime= System.currentTimeMillis();
	                agregar();
	            }
				
				if(mSlingLeft!=null) {
					mCoordinates =mBow.convertLocalCoordinatesToSceneCoordinates(6f, 15f);
					mSlingLeft.setPosition(mCoordinates[Constants.VERTEX_INDEX_X] , mCoordinates[Constants.VERTEX_INDEX_Y], slingRectangle.getX(), slingRectangle.getY());
					
				}
				if(mSlingRight!=null) {
					mCoordinates =mBow.convertLocalCoordinatesToSceneCoordinates(6f, 85f);
					mSlingRight.setPosition(mCoordinates[Constants.VERTEX_INDEX_X] , mCoordinates[Constants.VERTEX_INDEX_Y], slingRectangle.getX(), slingRectangle.getY());
					

				}
				mArrownumText.setText( String.valueOf(GameData.getInstance().arrownum));
			}
	    });
	}

	/**
	 * Does not consume area touches, which leaves them to the listeners registered elsewhere.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}



	/**
	 * A shot needs a live physics world, arrows left and isgamestart true. A down touch arms the
	 * drag and records the anchor point. Moves aim the shot, and the next event that is not a move
	 * fires the arrow.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (mPhysicsWorld != null) {
            if (GameData.getInstance().arrownum > 0 && arrowindex<mArrows.size() && isgamestart) {
                // Check to see if gesture to launch arrow
                if (mDragReady) {
                    if (pSceneTouchEvent.isActionMove()) {
                    	// Pull length is the distance from the first touch. A 200 px drag is
                    	// clamped to 160, which caps launch speed.
                    	tempr=(float) Math.sqrt((pSceneTouchEvent.getX()-firsttouchx)*(pSceneTouchEvent.getX()-firsttouchx)+(pSceneTouchEvent.getY()-firsttouchy)*(pSceneTouchEvent.getY()-firsttouchy));
                        if(tempr >= 160){
                        	tempr = 160;
                        }
                    	// The angle points from the current finger position back to the anchor.
                    	// Dragging to (100, 200) from an anchor at (200, 100) gives 45°.
                    	pRotation=rotateFromPointToPoint( pSceneTouchEvent.getX(),pSceneTouchEvent.getY(), firsttouchx, firsttouchy);
                    	
                    	mArmSprite.setCurrentTileIndex(1);
                    	// The arm moves back in proportion to the pull. With an arm 60 px wide, a
                    	// 160 px pull moves it 160 × 15 / 60 = 40 px behind the boy.
                    	float mmove= tempr*15/mArmSprite.getWidth();
                    	mArmSprite.registerEntityModifier(new MoveModifier(0.3f, mArmSprite.getX(), mArmSprite.getY(), mBoySprite.getX()-mmove, mBoySprite.getY()+7));
                    	
                    	// Visual rotation is applied only within -85°…45°. The shot itself still
                    	// uses the unclamped pRotation.
                    	if (pRotation >=-85 && pRotation <=45){
                        	mBow.setRotation(pRotation);
                            mArmleftSprite.setRotation(pRotation);                        
                            slingRectangle.setRotation(pRotation);
                            
                            mLaunch.setRotation(pRotation);
                        	
                    	}
                    	
                        mLaunchCoordinates =mLaunch.convertLocalCoordinatesToSceneCoordinates(0, mLaunch.getHeight()*0.5f);
                        
            			mLaunch.setVisible(true);
                        
                        slingRectangle.setPosition(mArmSprite.getX()+mArmSprite.getWidth()*0.25f, mArmSprite.getY());
    					mLaunch.setPosition(slingRectangle.getX()+mLaunch.getWidth()*0.5f,slingRectangle.getY());
                        
                    } else {
                        mArmSprite.setCurrentTileIndex(2);
                    	mLaunch.setVisible(false);
                    	mLaunch.setScale(1.0f);
    					mLaunch.setRotation(0);
    					
    					if(mBow!=null)
    					mBowCoordinates = mBow.convertLocalCoordinatesToSceneCoordinates(0, mBow.getHeight()*0.5f);
    					
    					launchpx = mLaunchCoordinates[Constants.VERTEX_INDEX_X];
    					launchpy = mLaunchCoordinates[Constants.VERTEX_INDEX_Y];
    				
    					slingRectangle.clearEntityModifiers();
    					
    					// The sling's end snaps back to the bow centre with an elastic ease over
    					// 1.6 s.
    					slingRectangle.registerEntityModifier(new MoveModifier(1.6f,slingRectangle.getX(), slingRectangle.getY(),mBowCoordinates[Constants.VERTEX_INDEX_X],mBowCoordinates[Constants.VERTEX_INDEX_Y], EaseElasticOut.getInstance()));
    					
    					mArmSprite.setPosition(mBoySprite.getX()-7, mBoySprite.getY()+5);
    					ismissed=false;
                    	rotateArm();
                        shootArrow(tempr,pRotation);
                        
						SFXManager.playsFlySound(1.0f, 1.0f);

    					mDragReady = false;
                    }
                    return true;
                }
//              Touch

                if (pSceneTouchEvent.isActionDown() && !ismenushowed) {
    				firsttouchx=pSceneTouchEvent.getX();
    				firsttouchy=pSceneTouchEvent.getY();
    				
                	mLaunch.setVisible(true);
                	mLaunch.setPosition(mBow.getX()+20,mBow.getY());
    				mLaunch.setRotationCenterX(0);

  					mLaunchCoordinates = mLaunch.convertLocalCoordinatesToSceneCoordinates(-mLaunch.getWidth()*0.5f, mLaunch.getHeight()*0.5f);
						SFXManager.playsBowSound(1.0f, 1.0f);
					if(!mDragReady) {
						launchpx = mBow.getX();
						launchpy = mBow.getY();
					}
					mDragReady = true;
					
	             	return false;
                }

            }
        }
        return false;
	}

	/**
	 * The arm swings to -25° and back, 0.4 s each way, around its left edge. Clearing first keeps
	 * an earlier swing from fighting this one.
	 */
	private void rotateArm() {
		mArmSprite.setRotationCenterX(0);
		mArmSprite.clearEntityModifiers();
		mArmSprite.registerEntityModifier(new SequenceEntityModifier(
						new RotationModifier(0.4f, 0, -25,EaseSineInOut.getInstance()),
						new RotationModifier(0.4f, -25, 0,EaseSineInOut.getInstance())));
		
	}

	/**
	 * The parallax background holds one static sprite. The moon rotates 180° over 480 s, starting
	 * from the angle that roundWon last saved.
	 */
	private void createBackground() {
        mBackground=new ParallaxBackground2d(0, 0, 0);
		mBackground.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, new Sprite(500, 300, resourcesManager.mGameBackgroundRegion, vbom), false,false, true));
        this.setBackground(mBackground);


        mMoon = new Sprite(0,0,ResourcesManager.getInstance().mMoonRegion, vbom);
		mMoon.setPosition(mMoon.getWidth()*0.5f, -800);
        this.getFirstChild().attachChild(mMoon);
		mMoon.setRotationCenterX(2.5f);

		mMoon.setZIndex(-10);
		mMoon.setRotation(GameData.getInstance().moonrotation);
		mMoon.registerEntityModifier(new RotationModifier(480, GameData.getInstance().moonrotation, GameData.getInstance().moonrotation+180));

		createBackCloud();
	}
	


	/**
	 * Three clouds start at random positions in fixed bands and drift at speeds -1, -2 and -3.
	 */
	private void createBackCloud() {
		Cloud cloud1 = new Cloud(mRandom.nextInt(350)+50,mRandom.nextInt(80)+520, ResourcesManager.getInstance().mCloud1Region, vbom);
		this.getFirstChild().attachChild(cloud1);
		cloud1.setSpeed(-1f);
		
		Cloud cloud2 = new Cloud(mRandom.nextInt(650)+450,mRandom.nextInt(80)+490, ResourcesManager.getInstance().mCloud2Region, vbom);
		this.getFirstChild().attachChild(cloud2);
		cloud2.setSpeed(-2f);
		
		Cloud cloud3 = new Cloud(mRandom.nextInt(850)+350,mRandom.nextInt(80)+400, ResourcesManager.getInstance().mCloud1Region, vbom);
		this.getFirstChild().attachChild(cloud3);
		cloud3.setSpeed(-3f);
		
	}


	
	/**
	 * Guarded by isover, so only the first win or loss in a round takes effect. Stars follow the
	 * arrows left: 2 or more gives 1 attempt (star3), 1 gives 2 attempts (star2), and 0 gives 3
	 * attempts (star1).
	 */
	public void roundWon() {
       
        if (isover==false) {
        	 isover=true;
        	if(GameData.getInstance().arrownum>=2) mAttempts=1;
        	else if(GameData.getInstance().arrownum==1) mAttempts=2;
        	else mAttempts=3;
        	
           	showMenuWithstar();
        	
        	showStarEffect(mAttempts);
        	
    	    // The moon is stopped and its angle saved, so the next scene's moon continues from the
    	    // same rotation.
    	    mMoon.clearEntityModifiers();
    	    GameData.getInstance().moonrotation=mMoon.getRotation();
    	    
    	    GameData.sStats.saveLevel(mLevel,mAttempts, mTime);
    	    ResourcesManager.getInstance().activity.data.sendEmptyMessage(1);
    	    
    	    // The level's global index is (chapter − 1) × levels per world + level. The next level
    	    // is unlocked only when this equals the current progress level, which means replays of
    	    // earlier levels do not unlock anything.
    	    if (((mChapter-1) * (GameData.MAXLEVELS / GameData.MAXWORLDS))+mLevel
                    == GameData.getInstance().getCurrentLevel()) {
            	GameData.getInstance().unlockNextLevel();
            }
            // Every fourth level shows an interstitial after a 0.5 s engine timer, which
            // unregisters itself. Other levels show a banner.
            if(mLevel%4==0){
                   resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
                   {
                          public void onTimePassed(final TimerHandler pTimerHandler)
                          {
                              ResourcesManager.getInstance().activity.showInterstitialAds();
                              resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
                          }
                   }));
            }else{
            	ResourcesManager.getInstance().activity.showBannerAds();
            }
            
        }
	}



    /**
     * Guarded by isover like roundWon. nextInt(10) < 2 is true for 0 or 1, so an interstitial
     * appears on about 20% of losses.
     */
    public void GameOver() {
        if (isover==false) {
            isover=true;
            showMenuFailed();
            GameData.getInstance().saveBestScore();
            
            
            if(mRandom.nextInt(10)<2){
            	resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
            	{
            		public void onTimePassed(final TimerHandler pTimerHandler)
            		{
            			ResourcesManager.getInstance().activity.showInterstitialAds();
            			resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
            		}
            	}));
            
            }else{
            	ResourcesManager.getInstance().activity.showBannerAds();
            }
            
            
        }
    }


	public void resetGame(){
		resourcesManager.activity.savePreferences();
		SceneManager.getInstance().loadGameScene(engine);
	}
	

    
    /**
     * Drops the chosen star from 300 px above the board centre while shrinking it from scale 10 to
     * 1 over 0.3 s. When that finishes, it bursts star particles and plays a bang. star3 and star2
     * wait 0.2 s first; star1 starts at once.
     */
    private void showStarEffect(int attemp) {
        if(attemp==1){
    		star3.registerEntityModifier(new SequenceEntityModifier(
                    new IEntityModifier.IEntityModifierListener() {
    					@Override
    					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    					}

    					@Override
    					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    						addFlystar(star3.getX(), star3.getY(), star3.getWidth(), star3.getHeight(), ResourcesManager.getInstance().mParticleStarRegion, SceneManager.getInstance().getCurrentScene());
                				SFXManager.playsBang(1.0f, 0.5f);

    					}
    				},new DelayModifier(0.2f),
    				new ParallelEntityModifier(
    				new MoveModifier(0.3f, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f+300, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f, EaseExponentialOut.getInstance()),
    				new ScaleModifier(0.3f, 10, 1,EaseExponentialOut.getInstance()))
    				));
        }
 
        if(attemp==2){
        	
    		star2.registerEntityModifier(new SequenceEntityModifier(
    				new IEntityModifier.IEntityModifierListener() {
    					@Override
    					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    					}

    					@Override
    					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
    						addFlystar(star2.getX(), star2.getY(), star2.getWidth(), star2.getHeight(), ResourcesManager.getInstance().mParticleStarRegion, SceneManager.getInstance().getCurrentScene());
                			SFXManager.playsBang(1.0f, 0.5f);
    					}
    				},new DelayModifier(0.2f),
    				new ParallelEntityModifier(
    				new MoveModifier(0.3f, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f+300, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f, EaseExponentialOut.getInstance()),
    				new ScaleModifier(0.3f, 10, 1,EaseExponentialOut.getInstance()))
    				));
    	
        }

        
        if(attemp>=3){
        	
    		star1.registerEntityModifier(new ParallelEntityModifier(
    				new IEntityModifier.IEntityModifierListener() {
    					@Override
    					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
    					}

    					@Override
    					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							addFlystar(star1.getX(), star1.getY(), star1.getWidth(), star1.getHeight(), ResourcesManager.getInstance().mParticleStarRegion, SceneManager.getInstance().getCurrentScene());
                			SFXManager.playsBang(1.0f, 0.5f);
						}
    				},
    				new MoveModifier(0.3f, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f+300, boardMenu.getWidth()*0.5f, boardMenu.getHeight()*0.5f, EaseExponentialOut.getInstance()),
    				new ScaleModifier(0.3f, 10, 1,EaseExponentialOut.getInstance())
    				));
    	
        }
        
 }


	/**
	 * The burst spawns 60–100 particles per second, capped at 200, for 0.2 s, using additive
	 * blending. It is attached to boardMenu, so the star's board coordinates place it correctly.
	 */
	private void addFlystar(final float pX, final float pY,final float dx,final float dy, final ITextureRegion pTexture, final Scene pScene) {
		
	    final IParticleEmitter emitter = new RectangleParticleEmitter(pX,pY,dx,dy); 
	    final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60, 100, 200, pTexture, vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-40, 40,  30, 60));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100));	    
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));

		particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1f, 1f, 0.6f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2f, 1.4f, 0.2f));
		// Each particle lives 1.5–2.8 s. The alpha modifiers pulse it from 1 to 0.6 over 0.7–1 s,
		// then fade it to 0 over its first 2 s.
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f,2.8f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2f, 0.7f, 0.0f));

		particleSystem.setZIndex(9);
		boardMenu.attachChild(particleSystem);
		sortChildren();

		resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() 
	       {                                          
	           public void onTimePassed(final TimerHandler pTimerHandler) 
	           {
	        	   particleSystem.setParticlesSpawnEnabled(false);
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
	       }));

        }
	    
	
	/**
	 * The visibility guard makes this run once: a second call while the board is showing does
	 * nothing. Tile 1 of mFailed is the win frame, and showMenuFailed uses tile 0.
	 */
	private void showMenuWithstar() {
        if (!boardMenu.isVisible()) {
            ismenushowed = true;
            mFailed.setVisible(true);
            mFailed.setCurrentTileIndex(1);
            
            mBoardLine1Text.setVisible(false);
            mBoardLine2Text.setVisible(false);
            
            nextMenu.setVisible(true);
            hud.registerTouchArea(nextMenu);

            boardMenu.setPosition(500, 340);
            boardMenu.setVisible(true);
        }
    }
	
    /**
     * setIgnoreUpdate(true) freezes the scene's own updates, including the physics world and scene
     * handlers, until hideMenu.
     */
    private void showMenu() {
        ismenushowed = true;
        setIgnoreUpdate(true);

        mFailed.setVisible(false);
        mBoardLine1Text.setVisible(true);
        mBoardLine2Text.setVisible(true);
        
        // Next is offered only when the unlocked level within this chapter is past mLevel. For
        // example, with progress 25 in chapter 2 and 20 levels per world, the relative level is 5,
        // so next shows for levels 1–4.
        if(GameData.getInstance().getCurrentLevel()-(mChapter-1)*(GameData.MAXLEVELS/GameData.MAXWORLDS)>mLevel) {
            nextMenu.setVisible(true);
        	hud.registerTouchArea(nextMenu);
        }else{
        	nextMenu.setVisible(false);
        	hud.unregisterTouchArea(nextMenu);
        }

        boardMenu.setPosition(500, 340);
        boardMenu.setVisible(true);
    }
    private void showMenuFailed() {
        ismenushowed = true;
        mBoardLine1Text.setVisible(false);
        mBoardLine2Text.setVisible(false);
        
        mFailed.setVisible(true);
        mFailed.setCurrentTileIndex(0);
        
         if(GameData.getInstance().getCurrentLevel()-(mChapter-1)*(GameData.MAXLEVELS/GameData.MAXWORLDS)>mLevel) {
            nextMenu.setVisible(true);
        	 hud.registerTouchArea(nextMenu);
        }else{
        	nextMenu.setVisible(false); 
        	hud.unregisterTouchArea(nextMenu);
        }
        
        boardMenu.setPosition(500, 340);
        boardMenu.setVisible(true);
    }

    /**
     * Restarting mTime and the GameData clocks here keeps time spent paused from counting toward
     * the level time.
     */
    private void hideMenu() {
        ismenushowed = false;
        setIgnoreUpdate(false);
        boardMenu.setPosition(1000, 1000);
        boardMenu.setVisible(false);
        mTime= System.currentTimeMillis();
        GameData.getInstance().mCountTime= System.currentTimeMillis();
  	  	GameData.getInstance().starttime= GameData.getInstance().temstarttime;
    }

	public void hitOutside() {
		moveCameratoPlayer();
	}
	

	/**
	 * Stops the camera chasing the arrow and stops the trail. It sprays mud from the box's left
	 * edge at the arrow's height, welds the arrow to the box body, and pans back toward the
	 * player.
	 */
	public void hitBox(Arrow pArrow, Sprite box) {
		
		resourcesManager.camera.setChaseEntity(null);
		
		showpunto=false;
		Body boxBody = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(box);

		 mudTime=0.1f;
         particleSystem.setParticlesSpawnEnabled(true);
         
         ppe.setCenter(box.getX()-box.getWidth()*0.5f, pArrow.mArrCoordinates[Constants.VERTEX_INDEX_Y]);
         // Negative x velocity of 60–100 sends the mud back toward the shooter. The 0.1 s mudTime
         // set above bounds the burst.
         initialv.setVelocityX(-60, -100);
         initialv.setVelocityY(-40, 200);
		
		fixArrowtoBody(boxBody,pArrow);
		
		moveCameratoPlayer();

	}
	

	/**
	 * Same as hitBox, except the target body is found from mTreeRectangle, which must already be
	 * set and carry a physics connector.
	 */
	public void hitTree(Arrow pArrow){
		resourcesManager.camera.setChaseEntity(null);
		
		showpunto=false;
		
		final Body treeBody = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(mTreeRectangle);
		 
         mudTime=0.1f;
         particleSystem.setParticlesSpawnEnabled(true);
         ppe.setCenter(mTreeRectangle.getX()-mTreeRectangle.getWidth()*0.5f, pArrow.mArrCoordinates[Constants.VERTEX_INDEX_Y]);
         initialv.setVelocityX(-60, -100);
         initialv.setVelocityY(-40, 200);
         
		fixArrowtoBody(treeBody,pArrow);
		
		moveCameratoPlayer();
         	
	}
	
	/**
	 * Edge points of a box body in metres: half the sprite size converted from pixels. With the
	 * default 32 px/m, a 64×32 box at (10, 5) gives (9, 4.5) here.
	 */
	Vector2 getLeftPoint(Sprite box, Body face) {
		float w=box.getWidth()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h=box.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = face.getPosition();
		pnt.x -= w;
    	pnt.y -= h;
		return pnt;
		
	}
	Vector2 getRightPoint(Sprite box, Body face) {
		float w=box.getWidth()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		float h=box.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = face.getPosition();
		pnt.x += w;
    	pnt.y -= h;
		return pnt;
		
	}

	Vector2 getTopPoint(Sprite box, Body face) {
		float h = box.getHeight()*0.5f/ PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = face.getPosition();
		pnt.y += h;
		return pnt;
	}

	Vector2 getBottomPoint(Sprite box, Body face) {
		float h = box.getHeight()*0.5f/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		Vector2 pnt = face.getPosition();
		pnt.y -= h;
		return pnt;
	}
	
	/**
	 * Hitting the ground does not weld the arrow. The arrow's body simply becomes static where it
	 * stopped, and its stored joint is cleared.
	 */
	public void hitGround(Arrow pArrow) {
        showpunto=false;
		resourcesManager.camera.setChaseEntity(null);

        mudTime=0.1f;
        particleSystem.setParticlesSpawnEnabled(true);
        ppe.setCenter(mWallRectangle.getX()-mWallRectangle.getWidth()*0.5f, pArrow.mArrCoordinates[Constants.VERTEX_INDEX_Y]);
        initialv.setVelocityX(-60, -100);
        initialv.setVelocityY(-40, 200);

		pArrow.getBody().setType(BodyDef.BodyType.StaticBody);
		pArrow.setJoint(null);
		moveCameratoPlayer();
	}

	/**
	 * Welds the arrow to the hit body, flashes the light sprite at the arrow's angle, and takes a
	 * life. When lives run out, removeLife sends the bird away.
	 */
	public void hitZombie(Arrow pArrow, Body bodyTarget) {
		showpunto=false;
		resourcesManager.camera.setChaseEntity(null);

        fixArrowtoBody(bodyTarget,pArrow);

         showLight(pArrow.getX(), pArrow.getY(), pArrow.getRotation());

        removeLife(pArrow);
        moveCameratoPlayer();
   }
	
	/**
	 * Feathers burst over the bird's half-size rectangle. The real bird is hidden, and a new Bird
	 * is attached at the arrow's centre so it moves with the arrow.
	 */
	public void hitBird(Arrow pArrow) {
        addFeather(birdGoal.getX(), birdGoal.getY(), birdGoal.getWidth()*0.5f, birdGoal.getHeight()*0.5f, ResourcesManager.getInstance().mFeatherRegion, SceneManager.getInstance().getCurrentScene());
    	  
        birdGoal.setVisible(false);

    	Bird fakeBird = new Bird(pArrow.getWidth()*0.5f, pArrow.getHeight()*0.5f,ResourcesManager.getInstance().mBirdRegion , vbom,this);
    	pArrow.attachChild(fakeBird);
    	
	}
	
	/**
	 * The explosion emitter is moved to the blast and switched on; the repeating timer in
	 * ExplosionBuild switches it off again. launchBomb pushes bodies within 40 m with an impulse
	 * of up to 15.
	 */
	public void hitBombbox(float x, float y){
		final BaseParticleEmitter emitter = (BaseParticleEmitter)bombparticleSystem.getParticleEmitter();
		emitter.setCenter(x, y);
		bombparticleSystem.setParticlesSpawnEnabled(true);

		 launchBomb(x, y, 15, 40);
	 	SFXManager.playsBombSound(1.0f, 1.0f);
 	
	}


	/**
	 * A revolute joint limited to exactly 0° works as a weld anchored at the target body's origin.
	 * collideConnected false stops the pair from pushing each other apart. The joint is stored on
	 * the arrow so shootArrow can destroy it when the arrow is reused.
	 */
	public void fixArrowtoBody(final Body chainLinkBody1, final Arrow pArrow) {
        final RevoluteJointDef chainLinkDef = new RevoluteJointDef();

        chainLinkDef.collideConnected = false;
        chainLinkDef.initialize(chainLinkBody1, pArrow.getBody(), chainLinkBody1.getPosition());

        chainLinkDef.enableMotor = false;
        chainLinkDef.motorSpeed = 0.0f;

        chainLinkDef.enableLimit = true;
        chainLinkDef.lowerAngle = MathUtils.degToRad(0.0f);
        chainLinkDef.upperAngle = MathUtils.degToRad(0.0f);

        pArrow.setJoint(mPhysicsWorld.createJoint(chainLinkDef));
		
	}
	
	/**
	 * Same zero-angle weld as fixArrowtoBody, but the joint is not kept, so it lasts as long as
	 * the bodies or the world do.
	 */
	public void joinRopeBodies2(final Body chainLinkBody1, final Body chainLinkBody2) {
		final RevoluteJointDef chainLinkDef = new RevoluteJointDef();

		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getPosition());

        chainLinkDef.enableMotor = false;
        chainLinkDef.motorSpeed = 0.0f;

        chainLinkDef.enableLimit = true;
        chainLinkDef.lowerAngle = MathUtils.degToRad(0.0f);
        chainLinkDef.upperAngle = MathUtils.degToRad(0.0f);
		
		mPhysicsWorld.createJoint(chainLinkDef);
	}

	public void joinDartBodies(final Body chainLinkBody1, final Body chainLinkBody2) {
		final RevoluteJointDef chainLinkDef = new RevoluteJointDef();

		chainLinkDef.collideConnected = false;
		chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getPosition());

        chainLinkDef.enableMotor = false;
        chainLinkDef.motorSpeed = 0.0f;

        chainLinkDef.enableLimit = true;
        chainLinkDef.lowerAngle = MathUtils.degToRad(0.0f);
        chainLinkDef.upperAngle = MathUtils.degToRad(0.0f);
		
		mPhysicsWorld.createJoint(chainLinkDef);
	}
	
	public HashMap<String, Vector2> mPaths;
	/**
	 * Angle in degrees from the from-point to the to-point, with y flipped in k1.
	 * (100,100)→(200,100) gives 0°; (200,100)→(100,100) gives atan(-0) + 180 = 180°. A vertical
	 * pair gives tan = ±∞, and atan returns ±90°.
	 */
	private float rotateFromPointToPoint(float fromx, float fromy, float tox, float toy) {
	    float k1 = fromy - toy;
	    float k2 = tox - fromx;
	    float tan=k1/k2;
	    float angle=(float) Math.atan(tan);
	    float rotation=(float) Math.toDegrees(angle);
	    if ( tox < fromx ){rotation=(float) Math.toDegrees(angle)+180;}
	    return rotation;
	}
	
    /**
     * Clearing first lets a new score restart the float: the text rises 50 px over 2 s, then
     * hides.
     */
    public void showGoalScoreText(final String pText,final float x, final float y) {
        mGoalScoreText.setVisible(true);
        mGoalScoreText.setText(pText);
        mGoalScoreText.clearEntityModifiers();
    	IEntityModifier  entityModifier =new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {
		
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
                mGoalScoreText.setVisible(false);
				
			}
		}, 
		new MoveModifier(2f, x, y, x, y+50, EaseStrongOut.getInstance()));

        mGoalScoreText.registerEntityModifier(entityModifier);

    }
    
    
    /**
     * Feathers spawn for 0.1 s; the system is detached from pScene's last layer after 3 s.
     */
    private void addFeather(final float pX,final float pY,final float dx,final float dy, final ITextureRegion pTexture, final Scene pScene) {

	    // Spawns 40–60 feathers per second, capped at 180. Each feather drifts up to 50 px/s
	    // sideways and falls under -50 acceleration. The timers are registered on pScene, so they
	    // pause whenever that scene's updates pause.
	    final IParticleEmitter emitter = new RectangleParticleEmitter(pX,pY,dx,dy);
	    final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 40, 60, 180, pTexture,ResourcesManager.getInstance().vbom);
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-50, 50,  10, 20));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -50));	    
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(-45.0f, 90.0f));
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f,1.0f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(2.1f,3.1f));

		pScene.getLastChild().attachChild(particleSystem);

		pScene.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
	       {                                          
	           public void onTimePassed(final TimerHandler pTimerHandler) 
	           {
	        	  particleSystem.setParticlesSpawnEnabled(false);
	        	  pScene.unregisterUpdateHandler(pTimerHandler);
				}
	       }));
		pScene.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() 
	       {                                          
	           public void onTimePassed(final TimerHandler pTimerHandler) 
	           {
				particleSystem.detachChildren();
                particleSystem.detachSelf();
			pScene.unregisterUpdateHandler(pTimerHandler); 

			}
	       }));


            

    }
    
    
    /**
     * One shared mud system. ppe and initialv are kept as fields so the hit methods can move the
     * emitter and change the spray direction before each burst. Velocity starts at zero.
     */
    void initPSystem(){
		ppe = new PointParticleEmitter(0, 0);
		particleSystem = new SpriteParticleSystem(ppe, 20, 20, 50, ResourcesManager.getInstance().mParticleMudRegion, ResourcesManager.getInstance().vbom);
		initialv=new VelocityParticleInitializer<Sprite>(0, 0, 0, 0);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
		particleSystem.addParticleInitializer(initialv);
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -400));
		particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1f, 0.6f, 0.3f));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1f, 1f, 0.6f));
		
		this.getLastChild().attachChild(particleSystem);
	}
    
    /**
     * The blast emitter is parked at (-200, -300) with a radius of 60 and starts disabled.
     * Particles live 0.3–0.5 s, grow from scale 8 to 35, and fade out. Each colour modifier blends
     * between two fixed RGB sets over half that life.
     */
    public SpriteParticleSystem ExplosionBuild(){
		final IParticleEmitter emitter = new CircleParticleEmitter(-200,-300,60); 
		final float slifetime = 0.3f;
		final float lifetime = 0.5f;
        
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 200, 250, 500, ResourcesManager.getInstance().mParticleBloodRegion, vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20, 20,  -20, 20));
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(slifetime, lifetime));
		
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, lifetime, 1, 0.1f));

		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, lifetime, 8, 35f));
		
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, lifetime/2, 0.9411765f, 0.5019608f, 0.8784314f, 0.39215687f, 0.5921569f, 0.101960786f));
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(lifetime/2, lifetime, 0.5019608f, 0.19607843f, 0.39215687f, 0.17254902f, 0.101960786f, 0.023529412f));
		particleSystem.setParticlesSpawnEnabled(false);
		
		// Stops spawning after a few ticks of the repeating timer
		particleSystem.registerUpdateHandler(new TimerHandler(0.05f, true, new ITimerCallback() 
	    {                                          
	    		@Override
	           public void onTimePassed(final TimerHandler pTimerHandler) {
	    			if(particleSystem.isParticlesSpawnEnabled()) {
                	 BombTime=BombTime-1;
                 if(BombTime ==0){
                		 particleSystem.setParticlesSpawnEnabled(false);
                		 BombTime=4;
                 }
	    			}
				}
	    }));
          
		return particleSystem;
	}
	
	
	/**
	 * Builds a fire ring on an elliptical outline with radii 36 and 64. Spawning starts disabled,
	 * so callers must attach it and enable it.
	 */
	private static SpriteParticleSystem addFire(final float pX, final float pY){
		final IParticleEmitter emitter = new CircleOutlineParticleEmitter(pX, pY,36,64); 
		final SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 60, 100, 300, ResourcesManager.getInstance().mParticleFireRegion, ResourcesManager.getInstance().vbom);
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(0, 0,  30, 90));
		particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1.0f, 0.3f, 0.0f));

		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f,2.8f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2f, 1.5f, 0.2f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2f, 1f, 0.0f));
		particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 2f, 1, 1,0.3f,0.3f,0.0f,0.0f));

		particleSystem.setParticlesSpawnEnabled(false);
		return  particleSystem;
	}
    
	/**
	 * Pool of 10 reusable arrows, parked off screen 100 px apart. Updates are ignored until an
	 * arrow is fired.
	 */
	private void initArrows() {
		for (int i=0;i<10;i++){
			Arrow  mArrow = new Arrow(-1000-i*100, -2000, ResourcesManager.getInstance().mArrRegion, vbom, this);
			mArrows.add(mArrow);
			this.getFirstChild().attachChild(mArrow);
			mArrow.setZIndex(-1);
			mArrow.setCullingEnabled(true);
			mArrow.setIgnoreUpdate(true);

		}
		// The impact flash is shared by all hits. showLight repositions it and replays it.
		mLightAnimatedSprite=new AnimatedSprite(-1000, -1000, ResourcesManager.getInstance().mLightRegion, vbom);
		this.getLastChild().attachChild(mLightAnimatedSprite);
		mLightAnimatedSprite.setVisible(false);
		
	}
	

    /**
     * The cooldown check throttles repeated fires. Setting isgamestart to false blocks new shots
     * until a camera pan back sets it true again.
     */
    private void shootArrow(final float tempr, final float mRotation) {
        if (mCoolDown.checkValidity()) {
        	GameData.getInstance().arrownum--;
			isgamestart=false;
        	
        	// The body is made static while it is reset and teleported to the launch point, then
        	// made dynamic again. Any weld left from the arrow's last use is destroyed first.
        	mArrows.get(arrowindex).getBody().setType(BodyDef.BodyType.StaticBody);
            float x=launchpx+(float)Math.cos(Math.toRadians(mRotation))*tempr;
            float y=launchpy-(float)Math.sin(Math.toRadians(mRotation))*tempr;

	    	mArrows.get(arrowindex).restDead();
	    	if(mArrows.get(arrowindex).getJoint()!=null) mPhysicsWorld.destroyJoint(mArrows.get(arrowindex).getJoint());
            mArrows.get(arrowindex).getBody().setTransform(launchpx/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, launchpy/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, (float) Math.toRadians(mRotation));
	    	mArrows.get(arrowindex).getBody().setType(BodyDef.BodyType.DynamicBody);
            // Velocity is the pull vector times SCALE_FACTOR. A pull of 160 at 45° gives (113.1,
            // -113.1) × 0.34 ≈ (38.5, -38.5); positive angles aim downward.
            mArrows.get(arrowindex).getBody().setLinearVelocity((x-launchpx)*SCALE_FACTOR, (y-launchpy)*SCALE_FACTOR);


            mArrows.get(arrowindex).setIgnoreUpdate(false);
            resourcesManager.camera.setChaseEntity(mArrows.get(arrowindex));

            // The last arrow schedules GameOver 2.2 s later. removeLife clears that arrow's
            // modifiers when lives run out, which cancels the delay, and isover stops it if the
            // round was already won.
            if(GameData.getInstance().arrownum==0){
            	mArrows.get(arrowindex).registerEntityModifier(new DelayModifier(2.2f, new IEntityModifier.IEntityModifierListener() {
     					@Override
     					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
     		
     					}
     					@Override
     					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
     						GameOver();
     					}
     				}));
            	
            }
            
    	    // The pool index wraps 9 → 0, so the 11th shot reuses the first arrow.
    	    arrowindex++;
    	    if (arrowindex>9) arrowindex = 0;
    	    
			for (Sprite p : PilaP) {
				p.setVisible(false);
			}
			
            puntoindex=0;
            showpunto=true;
            
    	}
	}
    
    /**
     * Hearts and dark hearts share an index and slot position: x = 266 + 72·i, y = 540. Dark
     * hearts stay hidden until removeLife reveals them.
     */
    private void initLifes() {
        for (int i = 0; i < GameData.getInstance().life; i++) {
        	Sprite life = new Sprite(i * 72 + 266, 540, ResourcesManager.getInstance().mLifeRegion, vbom);
        	hud.attachChild(life);
 			mLifes.add(life);
        	
        }
        for (int i = 0; i < GameData.getInstance().life; i++) {
        	Sprite lifeDark = new Sprite(i * 72 + 266, 540, ResourcesManager.getInstance().mLifeDarkRegion, vbom);
        	hud.attachChild(lifeDark);
        	lifeDark.setVisible(false);
 			mLifeDarks.add(lifeDark);
        	
        }
        
        
        
    }
    
    /**
     * The count is decremented before it is used as an index, so with life 3 the slot at index 2
     * (the rightmost) is darkened. If life was already 0 it becomes -1 and no slot is changed.
     */
    public void removeLife(Arrow pArrow) {
    	GameData.getInstance().life--;
        if (GameData.getInstance().life >= 0) {
      			mLifeDarks.get(GameData.getInstance().life).setVisible(true);
      			mLifes.get(GameData.getInstance().life).setVisible(false);
      			mLifeDarks.get(GameData.getInstance().life).registerEntityModifier(new SequenceEntityModifier(
        				new ScaleModifier(0.6f, 1, 1.5f,EaseElasticOut.getInstance()),
          				new ScaleModifier(0.3f, 1.5f, 1,EaseStrongIn.getInstance())));

        }
        // With no lives left, the bird flies off, and the arrow's pending GameOver delay from
        // shootArrow is dropped.
        if (GameData.getInstance().life <= 0) {
            birdGoal.flytoleft();
            pArrow.clearEntityModifiers();
        }
    }

	/**
	 * The camera switches from the arrow to the fake target at the current view centre. It waits 2
	 * s, pans to x = 500 over 1.5 s, and then re-enables shooting, 3.5 s in total.
	 */
	private void moveCameratoPlayer() {
		fakeCameraRectangle.setPosition(resourcesManager.camera.getCenterX(), resourcesManager.camera.getCenterY());
		resourcesManager.camera.setChaseEntity(fakeCameraRectangle);
		
		fakeCameraRectangle.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
						isgamestart=true;
					}
				},
				new DelayModifier(2f),
				new MoveXModifier(1.5f, fakeCameraRectangle.getX(), 500)
				));
	}
	
    /**
     * The intro pan happens only when the goal lies beyond the first screen width: 0.5 s wait, pan
     * out, 1.5 s hold, pan back, 5 s in total before shooting. Otherwise shooting is enabled at
     * once.
     */
    private void moveCameraToEnemyandMoveBack() {
		
    	if(fakeCameraGoalRectangle.getX()>ResourcesManager.CAMERA_WIDTH){
			fakeCameraRectangle.setPosition(500, 300);
			resourcesManager.camera.setChaseEntity(fakeCameraRectangle);
			fakeCameraRectangle.registerEntityModifier(new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
						}
						@Override
						public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
							isgamestart=true;
						}
					},
					new DelayModifier(0.5f),
					new MoveXModifier(1.5f, fakeCameraRectangle.getX(), fakeCameraGoalRectangle.getX()),
					new DelayModifier(1.5f),
					new MoveXModifier(1.5f, fakeCameraGoalRectangle.getX(), 500)
					));
		}else{
			isgamestart=true;
		}
		
		
	}
    
	/**
	 * A fixed pool of 30 trail dots, so a shot's trail stops after 30 dots, about 30 frames.
	 */
	private void initPunto() {
		for (int i=0;i<30;i++){
			final Sprite p = new Sprite(-300, -300, ResourcesManager.getInstance().mTrailRegion, vbom);
			PilaP.add(p);
			this.getFirstChild().attachChild(p);
		}
	}

	/**
	 * Places the next dot at the arrow fired last, the index just before arrowindex, wrapping 0 to
	 * the pool's end at 9.
	 */
	private void agregar(){
		if(showpunto)
		if(puntoindex<PilaP.size()){
			PilaP.get(puntoindex).setVisible(true);
			int index=0;
			if(arrowindex==0) index=mArrows.size()-1;
			else index=arrowindex-1;
			
			PilaP.get(puntoindex).setPosition(mArrows.get(index).getX(), mArrows.get(index).getY());
			puntoindex++;
		}
			
	}

	

	/**
	 * The text bounces up 90 px over 1.8 s, then drops to y = -200 in 0.1 s, which takes it out of
	 * view.
	 */
	public void showHurt(float pX, float pY, String m) {
		mHurtText.clearEntityModifiers();
		mHurtText.setText(m);
		mHurtText.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(1.8f, pX, pY, pX, pY+90, EaseElasticOut.getInstance()),
				new MoveModifier(0.1f, pX, pY+90, pX, -200, EaseStrongIn.getInstance())));
		
	}


	/**
	 * Creates a LiquidFun water block inside the Box2D world. The 2.5 m half-extents give a 5 m
	 * square, 160 px at 32 px/m, filled with particles of radius 0.125 m. A later call replaces
	 * the particleSystemWater and waterMesh references.
	 */
	public void addWater(float px, float py, int count) {
		
		particleSystemWater = new ParticleSystem(mPhysicsWorld, new ParticleSystemDef());
		particleSystemWater.setParticleMaxCount(count);
		particleSystemWater.setParticleDensity(10);
		
		ParticleGroupDef groupDef = new ParticleGroupDef();
				groupDef.flags.add(ParticleDef.ParticleType.b2_waterParticle);
				groupDef.position.set(px/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, py/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);

			PolygonShape parShape = new PolygonShape();
			parShape.setAsBox(2.5f, 2.5f);
				groupDef.shape = parShape;
				groupDef.linearVelocity.set(0, 0);
			    particleSystemWater.setParticleRadius(0.125f);
				particleSystemWater.createParticleGroup(groupDef);

		waterMesh = new WaterMesh(particleSystemWater, vbom);
		this.getLastChild().attachChild(waterMesh);
		
	}


	/**
	 * Only the arrow count changes here. The per-frame handler shows the new value, and the
	 * counter icon pulses to 1.2× and back.
	 */
	public void addArrow(int num) {
		GameData.getInstance().arrownum=GameData.getInstance().arrownum+num;
		SFXManager.playsAddarrowSound(1.0f, 1.0f);
		
		mMenuTime.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.6f, 1, 1.2f,EaseElasticOut.getInstance()),
  				new ScaleModifier(0.3f, 1.2f, 1,EaseStrongIn.getInstance())));

		 
	}

	/**
	 * Plays the flash once at 100 ms per frame and hides it when the animation finishes.
	 */
	public void showLight(float x, float y, float rotation) {
		mLightAnimatedSprite.setPosition(x, y);
		mLightAnimatedSprite.setRotation(rotation);
		mLightAnimatedSprite.setVisible(true);
		mLightAnimatedSprite.animate(100, false, new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite arg0, int arg1) {
				
			}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite arg0, int arg1, int arg2) {
				
			}
			@Override
			public void onAnimationFrameChanged(AnimatedSprite arg0, int arg1, int arg2) {
				
			}
			@Override
			public void onAnimationFinished(AnimatedSprite arg0) {
				mLightAnimatedSprite.setVisible(false);
			}
		});
		
	}



	private float getDistance(Vector2 src,Vector2 des) {
		return (float) Math.sqrt((des.x-src.x)*(des.x-src.x)+(des.y-src.y)*(des.y-src.y));
	}

	/**
	 * Every body in the world gets a push along the line from the blast to its centre, scaled
	 * linearly by distance in metres. A body 10 m away with maxDistance 40 and maxForce 15 gets
	 * strength 0.75 and impulse 11.25. Past 40 m the distance is clamped to 39.99, leaving a tiny
	 * impulse.
	 */
	public void launchBomb(float x, float y, float maxForce, float maxDistance) {
		float strength = 0;
		float force = 0;
		float distance = 0;
		float angle = 0;
		
		boolean doSuction = true;

		 for (Iterator<Body> i = mPhysicsWorld.getBodies(); i.hasNext();) {
			final Body b = i.next();

		 	Vector2 b2TouchPosition=new Vector2(x/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, y/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		 	Vector2 b2BodyPosition=new Vector2(b.getPosition().x, b.getPosition().y);

		 	
			if (doSuction) {
				distance = getDistance(b2BodyPosition, b2TouchPosition);
				
				if (distance > maxDistance) distance = (float) (maxDistance - 0.01);
				strength = (maxDistance - distance) / maxDistance;
				force = strength * maxForce;
				angle = (float)Math.atan2(b2TouchPosition.y - b2BodyPosition.y, b2TouchPosition.x - b2BodyPosition.x);
				// The atan2 angle points toward the blast. Dividing by -1 turns it around, so
				// bodies are pushed away. Applying the impulse at the centre adds no spin.
				b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force/-1, (float) Math.sin(angle) * force/-1), b.getPosition(), true);
			} else {
				distance = getDistance(b2BodyPosition, b2TouchPosition);
				if (distance > maxDistance) distance = (float) (maxDistance - 0.01);
				strength = (maxDistance - distance) / maxDistance;
				force = strength * maxForce;
				angle = (float)Math.atan2(b2BodyPosition.y - b2TouchPosition.y, b2BodyPosition.x - b2TouchPosition.x);
									
				b.applyLinearImpulse(new Vector2((float) Math.cos(angle) * force/-1, (float) Math.sin(angle) * force), b.getPosition(), true);
			}
		}
		 
	}

	
	/**
	 * Makes every registered box body dynamic so it falls under gravity. Each box must have a
	 * physics connector, or findBodyByShape finds no body.
	 */
	private void crashBoxes() {
		for(int i = 0; i < mBoxes.size(); i++){
			final Body boxBody = mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(mBoxes.get(i));
			boxBody.setType(BodyDef.BodyType.DynamicBody);
		}
		
	}
	
	/**
	 * Hangs a dynamic 50 px box from two static anchors 200 px apart, using two Rope chains.
	 */
	private void createDemoRope(float x, float y) {
		Rectangle startRectangle=new Rectangle(x, y, 20, 20, vbom);
		this.getFirstChild().attachChild(startRectangle);
		final Body startBody =PhysicsFactory.createBoxBody(mPhysicsWorld, startRectangle, BodyDef.BodyType.StaticBody, OBJECT_FIX_FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(startRectangle, startBody, true, true));
		
		Rectangle endRectangle=new Rectangle(x+200, y-100, 50, 50, vbom);
		this.getFirstChild().attachChild(endRectangle);
		final Body endBody =PhysicsFactory.createBoxBody(mPhysicsWorld, endRectangle, BodyDef.BodyType.DynamicBody, OBJECT_FIX_FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(endRectangle, endBody, true, true));

		new Rope(startBody, endBody, 16, 10, 0, 5, 5, this, ResourcesManager.getInstance().mRopeRegion,mPhysicsWorld,vbom);
        
		Rectangle start2Rectangle=new Rectangle(x+200, y, 20, 20, vbom);
		this.getFirstChild().attachChild(start2Rectangle);
		final Body start2Body =PhysicsFactory.createBoxBody(mPhysicsWorld, start2Rectangle, BodyDef.BodyType.StaticBody, OBJECT_FIX_FIXTURE_DEF);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(start2Rectangle, start2Body, true, true));
		
        new Rope(start2Body, endBody, 16, 10, 0, 5, 5, this, ResourcesManager.getInstance().mRopeRegion,mPhysicsWorld,vbom);
	}


	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}
}
