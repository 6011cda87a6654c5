/*
 * Pools sprites that share one texture region, attaching each new sprite to a game or menu scene
 * as soon as it is allocated. Recycling hides the sprite, parks it off screen and stops its
 * updates instead of detaching it. ObtainSprite undoes those steps and places the sprite. The
 * obtain and recycle overrides are synchronized.
 */
package com.altevia.tiledmap;

import com.altevia.activity.GameActivity;
import com.altevia.base.BaseScene;
import com.altevia.manager.ResourcesManager;
import com.altevia.scene.GameScene;
import com.altevia.scene.MainMenuScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {

	private ITextureRegion mTextureRegion;
	protected final GameActivity mParent;
	/**
	 * Declared as BaseScene so that either constructor's scene type can be stored; it is used only
	 * to attach new sprites.
	 */
	private BaseScene mScene;

	public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent,
			GameScene pScene) {
		super();
		this.mTextureRegion = pTextureRegion;
		this.mParent = pParent;
		mScene = pScene;
	}

	public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent,
			MainMenuScene pScene) {
		super();
		this.mTextureRegion = pTextureRegion;
		this.mParent = pParent;
		mScene = pScene;
	}
	@Override
	public synchronized Sprite obtainPoolItem() {
		Sprite sprite = super.obtainPoolItem();
		// Each reused sprite is reset before callers see it, so changes made during its last use
		// are cleared.
		sprite.reset();
		return sprite;

	}

	@Override
	public synchronized void recyclePoolItem(Sprite pSprite) {
		// The sprite stays attached to the scene, so it is hidden, moved to (-1000, -1000) and
		// kept out of updates while it waits in the pool.
		pSprite.setVisible(false);
		// 移到屏幕外面
		pSprite.setPosition(-1000, -1000);
		pSprite.setIgnoreUpdate(true);
		super.recyclePoolItem(pSprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		// New sprites start at (0, 480) and are attached to the scene with z-index 1 straight
		// away, so the pool never needs to attach them again.
		Sprite sprite = new Sprite(0, 480, mTextureRegion,
				ResourcesManager.getInstance().vbom);
		mScene.attachChild(sprite);
		sprite.setZIndex(1);
		sprite.setVisible(true);
		return sprite;

	}

	/**
	 * Clears the ignore-update and hidden state set by recyclePoolItem, then moves the sprite to
	 * the requested pixel position.
	 */
	public Sprite ObtainSprite(float px, float py) {
		Sprite sprite = obtainPoolItem();
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);

		return sprite;
	}

}
