/*
 * A sprite that carries a static Box2D box body and a hidden inner hit rectangle, linked so the
 * sprite copies the body's position and angle. Each frame until it is marked contacted it turns
 * the body to face the way it moved since the last frame, records its tip in scene coordinates,
 * and tests its hit rectangle against the scene's tree, wall, bird and boxes. Hits are reported to
 * GameScene with a sound and, for tree and wall, a wobble. restDead clears the contact and hit
 * flags so the arrow can be reused.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.altevia.manager.SFXManager;
import com.altevia.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class Arrow extends Sprite {
	private Body body;
	private float xlast, ylast;
	public float[] mArrCoordinates;
	
	private boolean iscontacted = false;
	/**
	 * Static: every constructor replaces this shared field with a new map, and each body keeps the
	 * map current when it was made.
	 */
	private static HashMap<String, String> userData;
	private float pRotationRad;
	private Joint mJoint;
	public Rectangle arrowRectangle;
	
	private GameScene mScene;
	private boolean hited=false;
	
	public Arrow(final float px, final float py, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager,GameScene pScene) {
		super(px, py, pTextureRegion, pVertexBufferObjectManager);
		
		mScene=pScene;
		userData = new HashMap<String, String>();
		// Hit area centred on the sprite, half its width and a fifth of its height; a 100x20
		// sprite gets a 50x4 rectangle.
		arrowRectangle=new Rectangle(getWidth()*0.5f, getHeight()*0.5f, getWidth()*0.5f, getHeight()*0.2f, pVertexBufferObjectManager);
		this.attachChild(arrowRectangle);
		arrowRectangle.setVisible(false);
		createPhysics(mScene.mPhysicsWorld);
	}
	

	private void createPhysics(final FixedStepPhysicsWorld physicWorld) {
		// The box body takes the sprite's scaled size, so the temporary 0.2 Y scale makes the body
		// a fifth as tall; the scale is restored right after.
		setScaleY(0.2f);
		body = PhysicsFactory.createBoxBody(physicWorld, this, BodyDef.BodyType.StaticBody,GameScene.ARROW_FIXTURE_DEF);
		physicWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		setScaleY(1f);

		// Seeds the previous position so the first frame's angle is measured from the creation
		// point.
		xlast = this.getX();
		ylast = this.getY();

		this.setUserData(body);
		userData.put("type", "arr");
		body.setUserData(userData);
	}


	public Body getBody() {
		return body;
	}
	
	public void setHited() {
		hited=true;
	}
	
	public void setJoint(Joint pJoint) {
		this.mJoint=pJoint;
	}
	public Joint getJoint() {
		return mJoint;
	}
	
	public boolean isHited() {
		return hited;
	}
	
	public void setContacted(){
		iscontacted = true;
	}
	
	public boolean isContacted(){
		return iscontacted;
	}
	public void restDead() {
		iscontacted = false;
		hited=false;
	}

	private void swing() {
		float rotation=getRotation();
		// Wobbles from 3 degrees below the current rotation to 10 above, then back, each step 0.8
		// s with an elastic ease.
		SequenceEntityModifier sequenceEntityModifier= new SequenceEntityModifier(
				 new RotationModifier(0.8f, rotation-3, rotation+10, EaseElasticOut.getInstance()),
		         new RotationModifier(0.8f, rotation+10, rotation, EaseElasticOut.getInstance()));
		this.registerEntityModifier(sequenceEntityModifier);
	}

	@Override
	protected
	void onManagedUpdate(float pSecondsElapsed) {
		/** update arrwos in Game Scene **/
		if(!iscontacted){
			//orientate the arrow towards in direction
			//updating a Entity doesnot update Physics Body

			mArrCoordinates = this.convertLocalCoordinatesToSceneCoordinates(getWidth(), this.getHeight()*0.5f);

			// Angle of the displacement since the last frame; moving +3 in x and +3 in y gives
			// atan2(3, 3) = π/4. With no movement atan2(0, 0) is 0.
			pRotationRad = (float) Math.atan2(getY() - ylast,getX() - xlast);

			// Keeps the body's position and changes only its angle; the connector then rotates the
			// sprite to match.
			body.setTransform(body.getPosition(), pRotationRad);


			xlast = this.getX();
			ylast = this.getY();
			// A centre left of x 0 counts as a miss and stops further checks.
			if(getX()<0){
				iscontacted=true;
				mScene.hitOutside();
			}
			if(this.arrowRectangle.collidesWith(mScene.mTreeRectangle) ){
				iscontacted = true;
				mScene.hitTree(Arrow.this);
				SFXManager.playsHitSound(1f,1f);
				swing();
			}
			if(this.arrowRectangle.collidesWith(mScene.mWallRectangle) ){
				iscontacted = true;
				mScene.hitGround(Arrow.this);
				SFXManager.playsHitSound(1f,1f);
				swing();
			}
			// A bird hit does not set iscontacted, so the arrow keeps checking; the bird's own
			// flag limits it to one report.
			if(this.arrowRectangle.collidesWith(mScene.birdGoal.birdRectangle) && !mScene.birdGoal.isHited()){
				mScene.birdGoal.setHited();
				mScene.hitBird(Arrow.this);
				SFXManager.playsBirdhitSound(1f,1f);
				this.clearEntityModifiers();
			} 
			// Every overlapping box is reported in the same frame, not only the first.
			for(int i=0;i<mScene.mBoxes.size();i++){
				if(this.arrowRectangle.collidesWith(mScene.mBoxes.get(i)) ){
					iscontacted = true;
					mScene.hitBox(Arrow.this,mScene.mBoxes.get(i));
					SFXManager.playsHitSound(1f,1f);
				} 
			}
		}
			
		super.onManagedUpdate(pSecondsElapsed);
	}
}
