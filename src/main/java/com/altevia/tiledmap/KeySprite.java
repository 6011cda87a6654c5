/*
 * Implements a key sprite that is collected once when a not-yet-contacted arrow from the owning
 * scene overlaps it. On collection it hides itself, moves the scene's lock body far outside the
 * play area and plays a sound. The dead flag blocks further checks until resetDead clears it.
 */
package com.altevia.tiledmap;

import com.altevia.manager.SFXManager;
import com.altevia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//表示钥匙
public class KeySprite extends Sprite
{

	private boolean dead = false;
	private int index;

	private GameScene mScene;

	public KeySprite(float px, float py,
							ITextureRegion textureRegion,
							VertexBufferObjectManager pVertexBufferObjectManager,GameScene pScene) {
		super(px, py, textureRegion, pVertexBufferObjectManager);
		mScene = pScene;
	}

	public boolean isDead() {
		return dead;
	}

	public void markDead() {
		this.dead = true;
	}

	public void resetDead() {
		this.dead = false;
	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		// Once dead, the arrow scan is skipped entirely, though the parent update still runs
		// below.
		if (!dead) {
			for (index=0;index<mScene.mArrows.size();index++)
			{
				if (!mScene.mArrows.get(index).isContacted()){
					if (collidesWith(mScene.mArrows.get(index))) {
						// The flag is set before the lock is moved, so later frames never run this
						// branch again.
						dead = true;
						this.setVisible(false);
						// 把锁移出场景
						mScene.mLockBody.setTransform(-300 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT , -300 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT , 0);

						SFXManager.playsKeySound(1f,1);
						// Ends the scan at the first colliding arrow, so the lock is moved only
						// once.
						break;
					}
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);

	}
}
