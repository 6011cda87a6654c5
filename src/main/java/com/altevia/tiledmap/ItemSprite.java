/*
 * Implements a pickup sprite that shows a count label and, once per life, is collected when a
 * not-yet-contacted arrow from the owning scene overlaps it. Each frame, onManagedUpdate scans the
 * scene's arrow list. On the first hit it hides the sprite, passes the stored count to the scene's
 * addArrow and plays a sound. The dead flag stops further checks until resetDead clears it.
 */
package com.altevia.tiledmap;

import com.altevia.manager.ResourcesManager;
import com.altevia.manager.SFXManager;
import com.altevia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//表示道具
public class ItemSprite  extends Sprite
{

	private boolean dead = false;
	private int index;
	
	private int num=0;
	private Text numText;

	private GameScene mScene;

	public ItemSprite(float px, float py,
			ITextureRegion textureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,GameScene pScene) {
		super(px, py, textureRegion, pVertexBufferObjectManager);
		mScene = pScene;
		// The label sits right of and just above the sprite's centre, scaled to 0.4. Its capacity
		// of 10 characters covers "x " plus up to eight digits.
		numText = new Text(this.getWidth()*0.5f+8,this.getHeight()*0.5f-6,ResourcesManager.getInstance().font,"0",10,pVertexBufferObjectManager);
		numText.setScale(0.4f);
		this.attachChild(numText);
	}
	public void setNum(int pnum)
	{
		// The count is kept here so that collection can pass it to addArrow later; the label is
		// only refreshed when this method is called.
		num = pnum;
		numText.setText("x " + String.valueOf(num));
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

		if (!dead) {
			for (index=0;index<mScene.mArrows.size();index++)
			{
				// Arrows that already report a contact are skipped, so one arrow cannot also
				// collect this item.
				if (!mScene.mArrows.get(index).isContacted()){
					if (collidesWith(mScene.mArrows.get(index))) {
						dead = true;
						this.setVisible(false);
						mScene.addArrow(num);

						SFXManager.playsKeySound(1f,1);
						// Stops at the first hit, so at most one addArrow call happens per
						// collection.
						break;
					}
				}
			}
		}
		super.onManagedUpdate(pSecondsElapsed);

	}
}
