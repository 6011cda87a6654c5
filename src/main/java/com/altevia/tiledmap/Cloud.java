/*
 * A sprite that moves horizontally by its speed every frame and, once fully past the left edge,
 * jumps to x 3000 to drift in again.
 */
package com.altevia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Cloud extends Sprite {
	private float Speed = 0;
	private float currX;

	public Cloud(final float px, final float py,final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(px, py, pTextureRegion, pVertexBufferObjectManager);
	}


	public float getSpeed() {
		return Speed;
	}

	public void setSpeed(final float mSpeed) {
		this.Speed = mSpeed;
	}


	public void update() {

		// Speed is added per frame, not per second; -2 at 60 frames per second moves 120 px per
		// second.
		currX = this.getX() + Speed;
		// The centre passing -width/2 means the right edge has crossed x 0, so the cloud is fully
		// off the left side.
		if (currX < -this.getWidth()*0.5f) {
			currX = 3000;
		}
		this.setPosition(currX, this.getY());
	}
	
	/**
	 * move the cloud every frame
	 */
	@Override
	protected
	void onManagedUpdate(float pSecondsElapsed) {
		update();
		super.onManagedUpdate(pSecondsElapsed);
	}
}
