/*
 * Loads Android game art and a font into AndEngine textures and hands the resulting regions out
 * through one shared instance. `prepareManager` must run first: it stores the engine, activity,
 * camera, context and buffer manager, and every loader reads them through the `activity` field.
 * Each loader follows the same path. It sets the static asset base path, creates atlases,
 * registers image regions against them, packs the buildable atlases and then uploads them to the
 * GPU. The unload methods release those GPU textures later, and other code reads the public region
 * fields directly to build sprites.
 */
package com.altevia.manager;

import android.content.Context;

import com.altevia.activity.GameActivity;
import com.altevia.activity.ShakeCamera;
import com.altevia.tiledmap.WaterMesh;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Eager singleton that holds both the setup objects passed to `prepareManager` and every region
 * and atlas created by the loaders, so all screens share one set of GPU textures.
 */
public class ResourcesManager {
    /**
     * Created when the class initialises, so `getInstance` never returns null, but its fields stay
     * null until `prepareManager` and the loaders fill them.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();
    /**
     * These four setup fields are assigned only in `prepareManager`; until then any loader call
     * fails on the null `activity`.
     */
    public Engine engine;
    public GameActivity activity;
    public ShakeCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * The plain region fields below stay null until their loader runs. Their texture coordinates
     * are only meaningful after the owning atlas has been built and loaded.
     */
    public ITextureRegion mBombRegion;
    public ITextureRegion mZombieHeadRegion;
    public ITextureRegion mZombieLeftArmRegion;
    public ITextureRegion mZombieRightArmRegion;
    public ITextureRegion mZombieBodyRegion;
    public ITextureRegion mZombieLeftLegRegion;
    public ITextureRegion mZombieRightLegRegion;
    public ITextureRegion mZombieBallonRegion;
    public ITextureRegion mWall1Region;
    public ITextureRegion mFeatherRegion;
    public ITextureRegion mBowRegion;
    public ITextureRegion mArmleftRegion;
    public ITextureRegion mArrRegion;
    public ITextureRegion mArrlaunchRegion;
    public ITextureRegion mLevelSelectBackgroundRegion;
    public ITextureRegion mLevelSelectBackButtonRegion;
    /**
     * Filled by `loadSplashScreen` and set back to null by `unloadSplashScreen`, so code must not
     * draw it after the splash is unloaded.
     */
    public ITextureRegion splash_region;
    public ITextureRegion menu_background_region;
    public ITextureRegion mPlayButtonRegion;
    public ITextureRegion mParticleStarRegion;
    public ITextureRegion mParticleMudRegion;
    public ITextureRegion mParticleFireRegion;
    public ITextureRegion mParticleBloodRegion;
    public ITextureRegion mRopeRegion;
    /**
     * Created and loaded by `loadMenuFonts`, which `loadMenuResources` calls; it is null before
     * that.
     */
    public Font font;
    public ITextureRegion mBoardMenu;
    public ITextureRegion mExitMenu;
    public ITextureRegion mRestartMenu;
    public ITextureRegion mLargeStar1Menu;
    public ITextureRegion mLargeStar2Menu;
    public ITextureRegion mLargeStar3Menu;
    public ITextureRegion mNextMenu;
    public ITextureRegion mLifeRegion;
    public ITextureRegion mLifeDarkRegion;
    public ITextureRegion mShareButtonRegion;
    public ITextureRegion mGameBackgroundRegion;
    public ITextureRegion mWorldbox1Region;
    public ITextureRegion mWorldbox2Region;
    public ITextureRegion mWorldbox2lockRegion;
    public ITextureRegion mWorldbox3Region;
    public ITextureRegion mWorldbox3lockRegion;
    public ITextureRegion mWorldbox4Region;
    public ITextureRegion mWorldbox4lockRegion;
    public ITextureRegion mWorldbox5Region;
    public ITextureRegion mWorldbox5lockRegion;
    public ITextureRegion mWorldbox6Region;
    public ITextureRegion mWorldbox6lockRegion;
    public ITextureRegion mWorldtextRegion;
    public ITextureRegion mLeveltextRegion;
    public ITextureRegion mLevelboxRegion;
    public ITextureRegion mLevelSelectStar1Region;
    public ITextureRegion mLevelSelectStar2Region;
    public ITextureRegion mLevelSelectStar3Region;
    public ITextureRegion mLevelSelectLockRegion;
    public ITextureRegion mMenuTimeRegion;
    public ITextureRegion mItemRegion;
    public ITextureRegion mHandRegion;
    public ITextureRegion mBoxRegion;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mTrailRegion;
    public ITextureRegion mLockRegion;
    public ITextureRegion mPlatformRegion;
    public ITextureRegion mKeyRegion;
    public ITextureRegion mMoonRegion;
    public ITextureRegion ShakeBKRegion;
    public ITextureRegion mBoyRegion;
    /**
     * Tiled regions split their image into a grid of equal frames, as columns × rows given at
     * creation. For example, the 2 × 1 sound image gives two frames, each half the image's width.
     */
    public ITiledTextureRegion soundMenuRegion;
    public ITiledTextureRegion mArmRegion;
    public ITiledTextureRegion mFailedMenu;
    public ITiledTextureRegion mEyeRegion;
    public ITiledTextureRegion mLightRegion;
    public ITiledTextureRegion mBirdRegion;
    public ITextureRegion mCloud1Region;
    public ITextureRegion mCloud2Region;
    public ITextureRegion mTreeRegion;

    /**
     * Game atlases are kept as fields so `unloadGameTextures` can release the same objects
     * `loadNewGameGraphics` created.
     */
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas GameBackground2TextureAtlas;
    public BuildableBitmapTextureAtlas EnemyTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtals;
    public BuildableBitmapTextureAtlas GuyTextureAtals;
    public BuildableBitmapTextureAtlas CloudTextureAtals;
    /**
     * Menu atlases are created in `loadMenuGraphics`; only `menuTextureAtlas` can be reloaded or
     * unloaded from outside, through `loadMenuTextures` and `unloadMenuTextures`.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BitmapTextureAtlas splashTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;
    private BuildableBitmapTextureAtlas menuOther2Atlas;
    /**
     * Small texture created with repeating wrap mode so the ground image can tile; it is unloaded
     * together with the game atlases.
     */
    private BitmapTextureAtlas texturedMeshT;

    /**
     * Fixed camera size in world units, readable by other classes without an instance.
     */
    public static final int CAMERA_WIDTH = 1000;
    public static final int CAMERA_HEIGHT = 600;
    public Context context;

	/**
	 * Loads menu art and then the font. The audio step in between does nothing, so the order only
	 * matters for the shared asset base path, which each step sets for itself.
	 */
	public void loadMenuResources()
    {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    /**
     * Game-side entry point. The graphics load does all the work, because the font step has an
     * empty body; the menu font from `loadMenuResources` is not recreated here.
     */
    public void loadGameResources()
    {
        loadNewGameGraphics();
        loadGameFonts();
    }
	private void loadMenuGraphics()
    {
        // The base path is static, global state of the factory and persists across calls. Every
        // file name below is therefore read from gfx/menu/, and each loader must reset it before
        // creating its own regions.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

	    // Creating regions here only registers source images with the 1024 × 1024 atlas. Their
	    // positions are decided later by `build`, so no texture coordinates exist until the try
	    // block below runs.
	    menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");
        mLevelSelectStar1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "star1.png");
        mLevelSelectStar2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "star2.png");
        mLevelSelectStar3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "star3.png");
        mWorldtextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldtext.png");
        mLeveltextRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "leveltext.png");
        mWorldbox1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldbox1.png");
        mWorldbox2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldbox2.png");
        mWorldbox2lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldbox2lock.png");
        mWorldbox3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldbox3.png");
        mWorldbox3lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "worldbox3lock.png");

        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
        // Two columns and one row, so `menu_sound.png` is cut into two side-by-side frames of
        // equal width.
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);
        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");

        // Third menu atlas, used because all menu images would not fit one 1024 × 1024 page. Its
        // `lock.png` resolves to gfx/menu/lock.png, a different file from the game `lock.png`
        // loaded under gfx/.
        menuOther2Atlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLevelboxRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"level_box.png");
        mLevelSelectBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity, "levelselect.png");
        mLevelSelectBackButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity, "hud_back.png");
        mLevelSelectLockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity, "lock.png");
        mWorldbox4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox4.png");
        mWorldbox4lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox4lock.png");
        mWorldbox5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox5.png");
        mWorldbox5lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox5lock.png");
        mWorldbox6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox6.png");
        mWorldbox6lockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOther2Atlas, activity,"worldbox6lock.png");
        // Each atlas must be built before it is loaded, because building packs the images and
        // fixes each region's coordinates. If any build throws, the remaining builds and loads in
        // this block are skipped and the exception is only logged, leaving those atlases without
        // GPU textures.
        try {
            // The Black Pawn builder's arguments are border spacing, source spacing and source
            // padding. Padding of 1 pixel around each image keeps bilinear filtering from sampling
            // a neighbour's pixels.
            menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            menuTextureAtlas.load();

            menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            menuOtherAtlas.load();

            menuOther2Atlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            menuOther2Atlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadMenuAudio()
	{

	}
	private void loadMenuFonts()
    {
        // The font factory keeps its own static base path, separate from the bitmap factory's, so
        // `font.ttf` is read from font/.
        FontFactory.setAssetBasePath("font/");
        // A plain atlas is enough here because the font places glyphs into the texture itself
        // rather than through a builder.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Rendered at size 48, antialiased, in white, so callers can tint text at draw time rather
        // than needing a separate font per colour.
        font = FontFactory.createFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 48, true, android.graphics.Color.WHITE);
        // Pre-renders only digits, upper-case letters and these few symbols into the texture;
        // other characters are rasterised when first requested.
        font.prepareLetters("+1234567890:!ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray());
        // Uploads the glyph texture; without this call the font's texture would not be on the GPU.
        font.load();
    }

    /**
     * Splash image placed explicitly at 0,0 in a 256 × 256 atlas, so no build step is needed and
     * the image must fit within 256 × 256 pixels.
     */
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Uses `BILINEAR` rather than the premultiplied-alpha option used by the other atlases.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    /**
     * Expects `loadSplashScreen` to have run, since it dereferences `splashTextureAtlas`. Showing
     * the splash again needs another `loadSplashScreen` call.
     */
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        splash_region = null;
    }

    public void unloadGameTextures() {
        // Precondition: loadGameResources has run, or these fields are null. This unloads every
        // atlas created in loadNewGameGraphics and the ground texture. System.gc is only a request
        // to the VM.
        GameBackgroundTextureAtlas.unload();
        GameBackground2TextureAtlas.unload();
        EnemyTextureAtlas.unload();
        GameMenuTextureAtals.unload();
        GuyTextureAtals.unload();
        CloudTextureAtals.unload();
        texturedMeshT.unload();

        System.gc();
    }

    /**
     * Releases only the first menu atlas; regions from the other two menu atlases and the font
     * stay on the GPU.
     */
    public void unloadMenuTextures()
    {
        menuTextureAtlas.unload();
    }

    /**
     * Re-uploads the atlas made in `loadMenuGraphics`, so that method must have run first. The
     * regions keep the layout from that earlier build, so no rebuild is needed.
     */
    public void loadMenuTextures()
    {
        menuTextureAtlas.load();
    }

    /**
     * Builds six packed atlases and one repeating texture for gameplay. Calling it again replaces
     * the atlas fields with new objects, so `unloadGameTextures` should run before a reload or the
     * old textures are no longer reachable through these fields.
     */
    private void loadNewGameGraphics() {
        // Switches the shared base path from gfx/menu/ back to gfx/, so every file below is read
        // from gfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Each background gets its own 1024 × 1024 atlas holding one image.
        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mMoonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "moon.png");

        GameBackground2TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackground2TextureAtlas, activity, "sky.png");

        EnemyTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mTreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas,activity, "tree.png");
        // A 3 × 2 grid gives six frames, each one third of the image's width and half its height.
        mBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "bird.png", 3, 2);
        mFeatherRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "particle_feather.png");
        mBoxRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "box.png");
        mBombRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "bomb.png");
        mTrailRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "trail.png");
        mPlatformRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "platform.png");
        mKeyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "key.png");
        mLockRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "lock.png");
        // One column and four rows, so `light.png` holds four frames stacked vertically.
        mLightRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EnemyTextureAtlas, activity, "light.png",1, 4);
        mItemRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EnemyTextureAtlas, activity, "item.png");

        GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity,"menuboard.png");
        mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity,"menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_reset.png");
        mNextMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_next.png");
        mLifeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "life.png");
        mLifeDarkRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "lifedark.png");
        mLargeStar1Menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "largestar1.png");
        mLargeStar2Menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "largestar2.png");
        mLargeStar3Menu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "largestar3.png");
        mParticleStarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "particle_star.png");
        // One column and two rows, so the two frames are the top and bottom halves of
        // `failed.png`.
        mFailedMenu = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameMenuTextureAtals, activity, "failed.png",1, 2);
        mParticleStarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "particle_star.png");
        mMenuTimeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menutime.png");

        GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBoyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "boy.png");
        mBowRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "bow.png");
        mArmleftRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "armleft.png");
        mArrRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "arr.png");
        // Three frames side by side, each one third of `arm.png`'s width.
        mArmRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtals, activity, "arm.png",3, 1);
        mArrlaunchRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "launch.png");
        // A 5 × 2 grid gives ten frames, each one fifth of `eye.png`'s width and half its height.
        mEyeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtals, activity, "eye.png", 5, 2);

        mZombieHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "head.png");
        mZombieBodyRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "body.png");
        mZombieLeftArmRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "leftarm.png");
        mZombieRightArmRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "rightarm.png");
        mZombieLeftLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "leftleg.png");
        mZombieRightLegRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "rightleg.png");
        mZombieBallonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "ballon.png");

        CloudTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mCloud1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "cloud1.png");
        mCloud2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "cloud2.png");
        mHandRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "hand.png");
        mParticleMudRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "particle_mud.png");
        mParticleFireRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "particle_fire.png");
        mParticleBloodRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "particle_blood.png");
        mRopeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(CloudTextureAtals, activity, "rope.png");

        // Repeating texture so the ground can be tiled across meshes
        texturedMeshT = new BitmapTextureAtlas(activity.getTextureManager(), 128, 128, TextureOptions.REPEATING_BILINEAR);
        // Placed at the origin of a 128 × 128 texture, so the ground image must fit within it. The
        // wrap-around of texture coordinates then repeats this one image.
        mWall1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texturedMeshT, activity, "ground.png", 0, 0);
        // This texture is loaded immediately because it has no build step, independent of whether
        // the atlas builds below succeed.
        texturedMeshT.load();

        try {
            // The two background atlases use zero padding, since each holds a single image and has
            // no neighbour to bleed into.
            GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
            GameBackground2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 0));
            // The remaining atlases pack several images each, so they use 1 pixel of padding as
            // the menu atlases do.
            EnemyTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            CloudTextureAtals.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));

            // Loads run only after all builds succeed; one failed build leaves every atlas in this
            // block unloaded.
            GameBackgroundTextureAtlas.load();
            GameBackground2TextureAtlas.load();
            EnemyTextureAtlas.load();
            GameMenuTextureAtals.load();
            GuyTextureAtals.load();
            CloudTextureAtals.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
    }

    private void loadGameFonts() {

    }

    /**
     * Must be called once before any loader, because the loaders reach the texture, font and asset
     * managers through the stored `activity`.
     */
    public static void prepareManager(Engine engine, GameActivity activity, ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {

        getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
        getInstance().context = context;
        // Registers the water shader with the activity's shader manager up front, so `WaterMesh`
        // can use its compiled program without loading it itself.
        getInstance().activity.getShaderProgramManager().loadShaderProgram(WaterMesh.WaterShaderProgram.getInstance());

    }

	/**
	 * Returns the instance created at class initialisation; the method has no synchronisation
	 * because there is no lazy creation to guard.
	 */
	public static ResourcesManager getInstance() {

		return INSTANCE;
	}

}
