/*
 * An animated bird with a hidden, smaller hit rectangle that Arrow tests for overlap, plus hit and
 * dead flags set and cleared by other code. flytoleft loops its frames and moves it to (-100, 600)
 * over 2.5 s; when the move ends it hides itself and tells the scene the round is won. restDead
 * clears both flags for reuse.
 */
package com.altevia.tiledmap;

import com.altevia.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseQuadInOut;

public class Bird extends AnimatedSprite{
	private boolean dead = false;
	private GameScene mScene;
	private boolean hited = false;
	public Rectangle birdRectangle;
	public Bird(final float px, final float py, final ITiledTextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(px, py, pTextureRegion, pVertexBufferObjectManager);
		mScene=pScene;
		// Hit area is 60% of the bird's width and height, centred on it.
		birdRectangle=new Rectangle(getWidth()*0.5f, getHeight()*0.5f, getWidth()*0.6f, getHeight()*0.6f, pVertexBufferObjectManager);
		this.attachChild(birdRectangle);
		birdRectangle.setVisible(false);
	}
	

	public void setHited() {
		hited=true;
	}
	public boolean isHited() {
		return hited;
	}
	
	public void setDead(){
		dead = true;
	}
	
	public boolean isDead(){
		return dead;
	}
	public void restDead() {
		dead = false;
		hited=false;
	}
	

	private void hideItem() {
		this.setVisible(false);
	}
	
	public void flytoleft() {
		// 50 ms per frame, looping until stopped.
		this.animate(50,true);
		this.registerEntityModifier(new ParallelEntityModifier(
									new MoveModifier(2.5f, this.getX(), this.getY(), -100, 600,new IEntityModifier.IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier,
												IEntity pItem) {}
										
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier,
												IEntity pItem) {
											// Hiding happens before roundWon, so the scene sees
											// the bird already gone.
											hideItem();
											mScene.roundWon();
										}
									}, EaseQuadInOut.getInstance()) 
									));
	}
}
