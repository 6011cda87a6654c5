/*
 * A sprite paired with a physics body that other code supplies through setBody. Each frame until
 * it is hit, it checks overlap with every scene arrow not yet contacted; the first match hides it,
 * reports its position to the scene and moves the body out of play. restDead clears the hit flag
 * for reuse.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.altevia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Bomb extends Sprite {
	private boolean hited = false;
	private GameScene mScene;
	private int i;
	private Body body;

	public Bomb(final float px, final float py,final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(px, py, pTextureRegion, pVertexBufferObjectManager);
		mScene=pScene;
	}
	public void setBody(Body pbody) {
		body=pbody;
	}
	public Body getBody() {
		return body;
	}
	public void setHited() {
		hited=true;
	}
	public boolean isHited() {
		return hited;
	}
	public void restDead() {
		hited=false;
	}
	@Override
	protected
	void onManagedUpdate(float pSecondsElapsed) {
		if(!hited){
			// The loop counter is a field, shared across frames.
			for(i=0;i<mScene.mArrows.size();i++){
				if(!mScene.mArrows.get(i).isContacted()){
					if(this.collidesWith(mScene.mArrows.get(i))){
						hited=true; 
						this.setVisible(false);
						mScene.hitBombbox(this.getX(),this.getY());
						// move the body out of the play area
						body.setTransform(-9.375f, -9.375f, 0);
						// Stops at the first overlapping arrow, so one bomb reports once.
						break;
					}
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
