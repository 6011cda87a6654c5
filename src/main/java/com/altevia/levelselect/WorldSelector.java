/*
 * Builds a 3 by 2 grid of world tiles, unlocks the worlds up to the one holding the highest
 * reached level, and starts a world when its tile is tapped. The constructor turns the global
 * level into a world count and centres the grid. createTiles picks each tile's art from
 * ResourcesManager by position, and show and hide toggle the selector. Worlds 5 and 6 always show
 * "COMING SOON" and never load; tiles 1 to 4 hand their number to SceneManager.LoadWorld when
 * tapped while unlocked.
 */
package com.altevia.levelselect;

import com.altevia.base.GameData;
import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class WorldSelector extends Entity {
	
	// ---------------------------------------------
    // VARIABLES
    // ---------------------------------------------
	
	private final int COLUMNS = 3;
	/**
	 * Six tiles, numbered 1 to 6 from the top-left, row by row.
	 */
	private final int ROWS = 2;
	private final int TILE_DIMENSION = 200;
	private final int TILE_PADDING = 50;
	
	/**
	 * Tiles keep their touch registration after hide, so taps are ignored only through this flag.
	 */
	private boolean mHidden = true;
	
	private final int mMaxLevel;
	private final int mCameraWidth;
	private final int mCameraHeight;
	private final Scene mScene;
	private final Engine mEngine;
	
	private final float mInitialX;
	private final float mInitialY;
	
	// ---------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------
	
	public WorldSelector(int pMaxLevel, int pCameraWidth, int pCameraHeight, Scene pScene, Engine pEngine) {
		// Maps the highest level to a 1-based world by integer division; if worlds held 15 levels,
		// 15 gives 1 and 16 gives 2.
		mMaxLevel  = ((pMaxLevel-1) / (GameData.MAXLEVELS/GameData.MAXWORLDS))+1;
		mCameraWidth = pCameraWidth;
		mCameraHeight = pCameraHeight;
		mScene = pScene;
		mEngine = pEngine;
		
		// The grid is 200*3 + 50*2 = 700 wide, so the left edge is 350 left of the camera centre.
		mInitialX = mCameraWidth * 0.5f - ((TILE_DIMENSION * COLUMNS) + (TILE_PADDING * 2)) * 0.5f;
		// The grid is 200*2 + 50 = 450 tall, so the top edge is 225 above the centre, with Y
		// growing upward.
		mInitialY = mCameraHeight * 0.5f + ((TILE_DIMENSION * ROWS) + (TILE_PADDING * 1)) * 0.5f;
	}
	
	// ---------------------------------------------
    // METHODS
    // ---------------------------------------------
	
	public void createTiles(ITextureRegion pLevelboxTextureRegion, ITextureRegion pLockTextureRegion, Font pFont) {
		float tempX = mInitialX + (TILE_DIMENSION * 0.5f);
		// Centre of the first row: half a tile below the top edge, plus 20 more.
		float tempY = mInitialY - ((TILE_DIMENSION * 0.5f)) - 20;
		int currentTileLevel = 1;
		
		for(int i = 0; i < ROWS; i++) {
			for(int o = 0; o < COLUMNS; o++) {
				boolean locked = (currentTileLevel <= mMaxLevel)? false: true;
				LevelTile levelTile;
				// The second region is drawn only as the padlock on locked tiles 1 to 4; tiles 5
				// and 6 get the same region twice, since they never draw a padlock.
				if(currentTileLevel==1)
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox1Region, ResourcesManager.getInstance().mWorldbox1Region, pFont);
				}
				else if(currentTileLevel==2)
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox2Region, ResourcesManager.getInstance().mWorldbox2lockRegion, pFont);
				}
				else if(currentTileLevel==3)
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox3Region, ResourcesManager.getInstance().mWorldbox3lockRegion, pFont);
				}
				else if(currentTileLevel==4)
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox4Region, ResourcesManager.getInstance().mWorldbox4lockRegion, pFont);
				}
				else if(currentTileLevel==5)
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox5lockRegion, ResourcesManager.getInstance().mWorldbox5lockRegion, pFont);
				}
				else
				{
					 levelTile = new LevelTile(tempX, tempY, locked, currentTileLevel, ResourcesManager.getInstance().mWorldbox6lockRegion, ResourcesManager.getInstance().mWorldbox6lockRegion, pFont);
				}
				levelTile.attachText();
				mScene.registerTouchArea(levelTile);
				attachChild(levelTile);
				
				tempX += TILE_DIMENSION + TILE_PADDING;
				currentTileLevel++;
			}
			tempX = mInitialX + (TILE_DIMENSION * 0.5f);
			// By precedence this subtracts 200 + 5 - 35 = 170, so rows are 170 apart, while
			// columns step 250.
			tempY -= (TILE_DIMENSION) + 5-35;
		}
	}
	
	/**
	 * Attaching only when there is no parent lets show be called again after hide without adding a
	 * second copy.
	 */
	public void show() {
		mHidden = false;
		if(!hasParent())
        {
            mScene.attachChild(this);
        }
		setVisible(true);
	}
	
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
		private final int mLevelNumber;
		
		public LevelTile(float pX, float pY, boolean pIsLocked, int pLevelNumber, ITextureRegion pLevelboxTextureRegion, ITextureRegion pLockTextureRegion, Font pFont) {
			super(pX, pY, TILE_DIMENSION, TILE_DIMENSION, pLevelboxTextureRegion, mEngine.getVertexBufferObjectManager());
			
			mFont = pFont;
			mIsLocked = pIsLocked;
			mLevelNumber = pLevelNumber;
			mLockTextureRegion = pLockTextureRegion;
		}
		
		public boolean isLocked() {
			return mIsLocked;
		}
		
		public int getLevelNumber() {
			return mLevelNumber;
		}

		/**
		 * Only the first call builds children. Worlds above 4 skip the lock check and always read
		 * "COMING\n SOON".
		 */
		public void attachText() {
			if(mTileText == null) {
				String tileTextString;
				if(mLevelNumber<=4)
				{
					if(mIsLocked) {
						tileTextString = "";
						Sprite lockSprite = new Sprite(0f, 0f, mLockTextureRegion, mEngine.getVertexBufferObjectManager());
						lockSprite.setPosition((getWidth() * 0.5f), (getHeight() * 0.5f));
						attachChild(lockSprite);
					} else {
						tileTextString = "World "+String.valueOf(mLevelNumber);
					}
				}
				else
				{
					tileTextString = "COMING\n SOON";
				}
				final float textPositionX = TILE_DIMENSION * 0.5f;
				// 200 * 0.5 - 100 is 0, so the label is centred on the tile's bottom edge.
				final float textPositionY = TILE_DIMENSION * 0.5f-100;
				mTileText = new Text(textPositionX, textPositionY, mFont, tileTextString, tileTextString.length(), mEngine.getVertexBufferObjectManager());
				mTileText.setScale(0.7f);
				attachChild(mTileText);
			}
		}
		
		@Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // A press enlarges the tile. A release restores it and, for an unlocked tile (or any
            // tile when SKIPLEVEL is on) numbered 4 or less, hides the selector before loading
            // that world.
            if(!mHidden) {
	            if(pSceneTouchEvent.isActionDown()) {
	                setScale(1.1f);
	            }
	            if(pSceneTouchEvent.isActionUp()) {
	                setScale(1f);
	                if(!mIsLocked || ResourcesManager.getInstance().activity.SKIPLEVEL) {
	                	if(mLevelNumber<=4)
	                	{
	                    hide();
	                    SceneManager.getInstance().LoadWorld(getLevelNumber());
	                	}
	                }
	                // Releases on a visible tile are consumed even when nothing loads, as on
	                // locked tiles or worlds 5 and 6.
	                return true;
	            }
            }
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
	}

	
}
