/*
 * An invisible rectangle that, once init is given a HUD, loads one texture atlas from the "ads/"
 * assets, picks one of six ad images at random and builds an exit prompt. The prompt has a
 * background sprite parked off-camera, a board parked past the right edge with a "yes" button that
 * ends the process, and the ad sprite, with a store badge, hung on this rectangle. show() toggles
 * between open and closed using the static flag isexitmenushowed: it moves the background, slides
 * the board and slides this rectangle vertically. init must run before show, because show uses the
 * sprites init creates.
 */
package com.altevia.tiledmap;

import android.content.Intent;
import android.net.Uri;

import com.altevia.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle {
	private BuildableBitmapTextureAtlas GamesTextureAtlas;
	
	private ITextureRegion mADRegion;
	
	private ITextureRegion mStoreRegion;
	private ITextureRegion mExitBoardMenu;
	private ITextureRegion mYesMenu;
	private ITextureRegion mNoMenu;
	private ITextureRegion mBKMenu;

	private Sprite menuBoardSprite;
	private Sprite menuYesSprite;
	private Sprite menuNoSprite;
	private Sprite menuBKSprite;
	
	/**
	 * Static, so it is shared by every instance and readable from outside; it is true from an
	 * opening call of show until the next call closes the prompt.
	 */
	public static boolean isexitmenushowed = false;

	private int PADDING = 16;
	private HUD hud;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	private Random mRandom;
	private int index;
	private Intent intent;



    public ADboard(final float px, final float py,final float pWidth,final float pHeight,final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(px, py, pWidth, pHeight, pVertexBufferObjectManager);
        // Alpha 0 hides the rectangle's own fill, so only its attached children (the ad and badge)
        // are visible.
        this.setAlpha(0);
        mVertexBufferObjectManager=pVertexBufferObjectManager;
    }
    public void init(HUD phud){
    	hud=phud;
    	mRandom = new Random( System.currentTimeMillis() );
    	// nextInt(6) yields 0..5, so index is 1..6; for example 0 gives index 1 and loads
    	// "ad1.png" below.
    	index=mRandom.nextInt(6)+1;
    	// The asset base path is static on the factory, so every later createFromAsset call also
    	// resolves under this folder until it is changed.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/");
		GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				
		
		mADRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "ad"+index+".png");
		mStoreRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "store.png");

		
		mExitBoardMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuboard.png");
		mYesMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuyes.png");
		mNoMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuno.png");
		mBKMenu=BitmapTextureAtlasTextureRegionFactory.createFromAsset(GamesTextureAtlas, ResourcesManager.getInstance().activity, "menubk.png");


		 try {
			 // The atlas must be built before load; the builder packs all six regions into the
			 // 1024x1024 texture with 1 pixel of padding around each source.
			 GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			 GamesTextureAtlas.load();
		 } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			 // A packing failure is only logged, and the sprites below are still created from the
			 // unbuilt regions.
			 Debug.e(e);
		 }
		 
		 menuBKSprite=new Sprite(0, 0, mBKMenu, mVertexBufferObjectManager);
		 // Parked far outside the camera until show moves it into view.
		 menuBKSprite.setPosition(-1000, -1000);
		 hud.attachChild(menuBKSprite);
		 
		 menuBoardSprite=new Sprite(0, 0, mExitBoardMenu, mVertexBufferObjectManager);
		 // The board's centre sits half its width past the camera's right edge, so it starts fully
		 // off-screen at height 300.
		 menuBoardSprite.setPosition(ResourcesManager.CAMERA_WIDTH+menuBoardSprite.getWidth()*0.5f, 300);
		 hud.attachChild(menuBoardSprite);
		 
		 menuYesSprite=new Sprite(0, 0, mYesMenu, mVertexBufferObjectManager){
			 // Enlarges the button while pressed; on release the whole process exits. Returning
			 // true consumes the touch.
			 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) { 
					if(pSceneTouchEvent.isActionDown()){
						setScale(1.1f);
					}
					if(pSceneTouchEvent.isActionUp()){
						this.setScale(1.f);
						System.exit(0);
					}
					return true;
				}
		 };
		 // Centres the button inside the board, in the board's local coordinates.
		 menuYesSprite.setPosition(menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getHeight()*0.5f);
		 // Children are not touchable by default; registering with the HUD lets touches reach the
		 // button as the board slides.
		 hud.registerTouchArea(menuYesSprite);
		 menuBoardSprite.attachChild(menuYesSprite);
		 
		 Sprite mAD=new Sprite(0, 0, mADRegion, mVertexBufferObjectManager){
			 	@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) { 
					if(pSceneTouchEvent.isActionDown()){
						this.setScale(1.1f);
					}
					if(pSceneTouchEvent.isActionUp()){
						this.setScale(1);
						// Passes the index chosen in init, so the link matches the ad image shown.
						clickAD(index);
					}
					return true;
				}
		 };
		 // Places the ad at 40% of this rectangle's width, half its own height below the
		 // rectangle's origin, so its upper edge is level with the rectangle's local y of 0.
		 mAD.setPosition(getWidth()*0.4f,-mAD.getHeight()*0.5f);
		 hud.registerTouchArea(mAD);
		 this.attachChild(mAD);
		 
		 Sprite mstoreSprite=new Sprite(0, 0, mStoreRegion, mVertexBufferObjectManager);
		 // Insets the badge 10 px from the ad's right and bottom edges: x = adWidth - badgeWidth/2
		 // - 10, y = badgeHeight/2 + 10.
		 mstoreSprite.setPosition(mAD.getWidth()-mstoreSprite.getWidth()*0.5f-10, mstoreSprite.getHeight()*0.5f+10);
		 mAD.attachChild(mstoreSprite);
    }
    /**
     * link to application page
     */
    private void clickAD(int index) {
    	// Indexes 2 to 6 all open one store entry and every other value (here only 1) opens
    	// another; each builds a view intent into the shared intent field and starts it from the
    	// activity held by ResourcesManager.
    	switch (index) {
		case 2:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.cardgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 3:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.cardgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 4:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.cardgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 5:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.cardgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		case 6:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.cardgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		default:
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.example.gemgame"));
			ResourcesManager.getInstance().activity.startActivity(intent);
			break;
		}
    }

    private void showADBoard() {
    	// Clearing first stops a slide still running, so two move modifiers never act on the
    	// rectangle at once.
    	this.clearEntityModifiers();
    	// Slides from y 0 to y 500 over one second with a strong ease-out; the start is fixed at
    	// 0, not the current y, so calling mid-slide makes it jump.
    	this.registerEntityModifier(new MoveModifier(1f, this.getX(), 0f, this.getX(), 500f, EaseStrongOut.getInstance()));
	}
    private void hideADBoard() {
    	this.clearEntityModifiers();
    	// Mirror of showADBoard: slides from y 500 back to y 0.
    	this.registerEntityModifier(new MoveModifier(1f, this.getX(), 500f, this.getX(), 0f, EaseStrongOut.getInstance()));
	}
	public void show() {
		// The flag decides the direction, so each call reverses the previous one.
		if(!isexitmenushowed){
			isexitmenushowed=true;
			
			menuBKSprite.setPosition(500, 300);
			// Stretches the background to 1010x610 px around (500, 300), covering x -5..1005 and y
			// -5..605; for a 101 px wide image the x factor is 10.
			menuBKSprite.setScale(1010/menuBKSprite.getWidth(), 610/menuBKSprite.getHeight());
			
			menuBoardSprite.clearEntityModifiers();
			// Slides the board from fully off-screen to fully inside, its right edge flush with
			// the camera's right edge.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, ResourcesManager.CAMERA_WIDTH+menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), ResourcesManager.CAMERA_WIDTH-menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), EaseStrongOut.getInstance()));
			
			showADBoard();
		}else{
			// The scale is reset before parking so the next open starts from the image's natural
			// size.
			menuBKSprite.setScale(1);
			menuBKSprite.setPosition(-1000, -1000);
			
			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, ResourcesManager.CAMERA_WIDTH-menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), ResourcesManager.CAMERA_WIDTH+menuBoardSprite.getWidth()*0.5f, menuBoardSprite.getY(), EaseStrongOut.getInstance()));
			
			hideADBoard();
			
			// The flag is cleared only after all closing animations are queued.
			isexitmenushowed=false;
		}
	}

}
