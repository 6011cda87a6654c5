/*
 * Builds a 5 by 3 grid of level tiles for one chapter, shows which levels are unlocked, and starts
 * a level when its tile is tapped. The constructor turns the global highest reached level into a
 * chapter-relative one and loads that chapter's saved stats into the shared GameData.sStats. Then
 * createTiles lays out the tiles, and each tile reads those stats to pick its star badge. show
 * attaches the selector to the scene on first use. A tap on an unlocked tile hides the selector
 * and hands the level number to SceneManager.
 */
package com.altevia.levelselect;

import com.altevia.base.GameData;
import com.altevia.base.Stats;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class LevelSelector extends Entity {
	
	// ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
	
	private final int COLUMNS = 5;
	/**
	 * Three rows of five columns give 15 tiles, numbered 1 to 15 within the chapter.
	 */
	private final int ROWS = 3;
	private final int TILE_DIMENSION = 110;
	private final int TILE_PADDING = 30;
	
	/**
	 * Tiles stay registered as touch areas after hide, so this flag is the only thing that stops a
	 * hidden selector from reacting to taps.
	 */
	private boolean mHidden = true;
	
	private final int mMaxLevel;
	private final int mChapter;
	private final int mCameraWidth;
	private final int mCameraHeight;
	private final Scene mScene;
	private final Engine mEngine;
	
	private final float mInitialX;
	private final float mInitialY;

	/**
	 * Holds the stats entry most recently read by any tile's attachText; it is overwritten per
	 * tile and only read right after being set.
	 */
	private Stats.StatsLevel pLevel;
	
	// ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------
	
	public LevelSelector(int pMaxLevel, int pChapter, int pCameraWidth, int pCameraHeight, Scene pScene, Engine pEngine) {
		// Subtracts the levels of all earlier chapters, using integer division for the per-chapter
		// count; if that count were 15, a global maximum of 18 in chapter 2 gives 3, so tiles 1 to
		// 3 unlock.
		mMaxLevel  = pMaxLevel - ((pChapter-1) * (GameData.MAXLEVELS/GameData.MAXWORLDS));
		mChapter   = pChapter;
		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;
		mScene = pScene;
		mEngine = pEngine;
		
		// The grid is 110*5 + 30*4 = 670 wide, so the left edge sits 335 left of the camera
		// centre.
		mInitialX = mCameraWidth * 0.5f - ((TILE_DIMENSION * COLUMNS) + (TILE_PADDING * 4)) * 0.5f;
		// The grid is 110*3 + 30*2 = 390 tall, so the top edge is 195 above the centre, then
		// lowered by 10; Y grows upward, which is why rows are placed by subtracting.
		mInitialY = mCameraHeight * 0.5f + ((TILE_DIMENSION * ROWS) + (TILE_PADDING * 2)) * 0.5f - 10;
		String extra="";
		
		// Chapter 1 uses the plain file name, and later chapters add a "_chapter<n>" suffix, so
		// each chapter keeps its own stats file.
		if(mChapter>1)
        {
        extra = "_chapter"+mChapter;
        }
		
		Stats temp = new Stats(ResourcesManager.getInstance().activity, "stats_data",extra);
		
		Stats read = temp.readObject(ResourcesManager.getInstance().activity);
		// A null read falls back to fresh, empty stats for this file. Either way GameData.sStats
		// is set before createTiles runs, and the tiles depend on that.
		if (read!= null)
		{
			GameData.sStats=read;
			GameData.sStats.setFile("stats_data",extra);
		}
		
		else
		{
			GameData.sStats = new Stats(ResourcesManager.getInstance().activity,"stats_data",extra);
		}
	}
	
	// ---------------------------------------------
    // METHODS
    // ---------------------------------------------
	
	public void createTiles(ITextureRegion pLevelboxTextureRegion, 
                            ITextureRegion pLockTextureRegion,
                            ITextureRegion pStar1TextureRegion,
                            ITextureRegion pStar2TextureRegion,
                            ITextureRegion pStar3TextureRegion,
                            Font pFont) {
		// Sprite positions are centres, so the first tile is offset half a tile from the grid's
		// top-left corner.
		float tempX = mInitialX + (TILE_DIMENSION * 0.5f);
		float tempY = mInitialY - (TILE_DIMENSION * 0.5f);
		int currentTileLevel = 1;
		
		for(int i = 0; i < ROWS; i++) {
			for(int o = 0; o < COLUMNS; o++) {
				// Tiles above the chapter-relative maximum are locked; a maximum of 0 or less
				// locks all 15.
				boolean locked = (currentTileLevel <= mMaxLevel)? false: true;
				LevelTile levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, pLevelboxTextureRegion, pLockTextureRegion, pStar1TextureRegion,pStar2TextureRegion,pStar3TextureRegion, pFont);
				// The tile's text, lock or star children are built here, before it becomes
				// touchable and visible.
				levelTile.attachText();
				mScene.registerTouchArea(levelTile);
				attachChild(levelTile);
				
				// Columns step 140 apart (tile plus padding), while rows below step only 110 + 15
				// = 125.
				tempX += TILE_DIMENSION + TILE_PADDING;
				currentTileLevel++;
			}
			tempX = mInitialX + (TILE_DIMENSION * 0.5f);
			tempY -= (TILE_DIMENSION) + 15;
		}
	}
	
	/**
	 * Attaching only when there is no parent keeps repeated show calls from adding the selector to
	 * the scene twice.
	 */
	public void show() {
		mHidden = false;
		if(!hasParent())
        {
            mScene.attachChild(this);
        }
		setVisible(true);
	}
	
	/**
	 * Only visibility changes; the entity stays attached and its tiles stay registered.
	 */
	public void hide() {
		mHidden = true;
		setVisible(false);
	}
	
	// ---------------------------------------------
    // INNER CLASSES
    // ---------------------------------------------
	
	public class LevelTile extends Sprite {
		private Text mTileText;
		private final Font mFont;
		private final boolean mIsLocked;
		private final ITextureRegion mLockTextureRegion;
		private final ITextureRegion mStar1TextureRegion,mStar2TextureRegion,mStar3TextureRegion;
		private final int mLevelNumber;
		
		public LevelTile(float pX, 
                         float pY, 
                         boolean pIsLocked, 
                         int pLevelNumber,
                         ITextureRegion pLevelboxTextureRegion,
                         ITextureRegion pLockTextureRegion,
                         ITextureRegion pStar1TextureRegion,
                         ITextureRegion pStar2TextureRegion,
                         ITextureRegion pStar3TextureRegion,
                         Font pFont) {
			super(pX, pY, TILE_DIMENSION, TILE_DIMENSION, pLevelboxTextureRegion, mEngine.getVertexBufferObjectManager());
			
			mFont = pFont;
			mIsLocked = pIsLocked;
			mLevelNumber = pLevelNumber;
			mLockTextureRegion = pLockTextureRegion;
			mStar1TextureRegion= pStar1TextureRegion;
			mStar2TextureRegion= pStar2TextureRegion;
			mStar3TextureRegion= pStar3TextureRegion;
		}
		
		public boolean isLocked() {
			return mIsLocked;
		}
		
		public int getLevelNumber() {
			return mLevelNumber;
		}

		/**
		 * The null check on mTileText makes repeat calls do nothing, so children are never added
		 * twice.
		 */
		public void attachText() {
			if(mTileText == null) {
				String tileTextString;
				if(mIsLocked) {
					tileTextString = "";
					Sprite lockSprite = new Sprite(0f, 0f, mLockTextureRegion, mEngine.getVertexBufferObjectManager());
					// Rocks the padlock from -3 to 3 degrees and back, 0.7 seconds each way; the
					// count of -1 makes it loop forever.
					lockSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null,
										new SequenceEntityModifier(
												new RotationModifier(0.7f, -3, 3),
												new RotationModifier(0.7f, 3, -3))));
					lockSprite.setPosition((getWidth() * 0.5f), (getHeight() * 0.5f));
					attachChild(lockSprite);
				} else {
					tileTextString = String.valueOf(mLevelNumber);
					// An unlocked level with no stats entry gets only its number and no star
					// badge.
					pLevel = GameData.sStats.getLevel(mLevelNumber);
					if(pLevel!=null)
					{
						int attemptsleft = pLevel.getAttemps();
						// One attempt left shows the star3 region and two shows star2; any other
						// count, including 0 or 3, shows star1. The badge sits at 83% of the width
						// and 25% of the height, near the lower right.
						if(attemptsleft==1)
						{
							Sprite star_finished = new Sprite( getWidth()*0.83f , getHeight()*0.25f, mStar3TextureRegion, mEngine.getVertexBufferObjectManager());
							attachChild(star_finished);
						}
						else if(attemptsleft==2)
						{
							Sprite star_finished = new Sprite( getWidth()*0.83f , getHeight()*0.25f, mStar2TextureRegion, mEngine.getVertexBufferObjectManager());
							attachChild(star_finished);
						}
						else
						{
							Sprite star_finished = new Sprite( getWidth()*0.83f , getHeight()*0.25f, mStar1TextureRegion, mEngine.getVertexBufferObjectManager());
							attachChild(star_finished);
						}
					}
				}
				
				final float textPositionX = TILE_DIMENSION * 0.5f;
				final float textPositionY = TILE_DIMENSION * 0.66f;
				// Text capacity equals the string length, so a locked tile's text holds no
				// characters.
				mTileText = new Text(textPositionX, textPositionY, mFont, tileTextString, tileTextString.length(), mEngine.getVertexBufferObjectManager());
				mTileText.setScale(0.7f);
				attachChild(mTileText);
			}
		}
		
		@Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            if(!mHidden) {
	            if(pSceneTouchEvent.isActionDown()) {
	                // Grows the tile while a finger is down as press feedback; it resets on
	                // release.
	                setScale(1.1f);
	            }
	            if(pSceneTouchEvent.isActionUp()) {
	                setScale(1f);
	                // SKIPLEVEL lets locked tiles open too. Hiding first makes the selector ignore
	                // any further taps while the level loads.
	                if(!mIsLocked || ResourcesManager.getInstance().activity.SKIPLEVEL) {
	                    hide();
	                    SceneManager.getInstance().LoadLevel(getLevelNumber());
	                }
	                // Any release on a visible tile is consumed, even a locked one, so it does not
	                // pass to super.
	                return true;
	            }
            }
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
	}

	
}
