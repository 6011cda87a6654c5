/*
 * Implements a sprite whose setPosition also drags a linked physics body that is held by a mouse
 * joint. Callers must supply the body and the joint through the setters. Until a joint is set,
 * moving the sprite only stores the new coordinates.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LinkedSprite extends Sprite {
    private Body mBody;
    private MouseJoint mJoint = null;

    public LinkedSprite(float pX, float pY, ITextureRegion pTextureRegion,
                        VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

    }

    @Override
    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
        // move the linked body to the new position and stop it
        if (mJoint != null) {
            Vector2 pos = Vector2Pool.obtain(pX / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pY / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
            mJoint.setTarget(pos);
            mBody.setTransform(pos, 0);
            // The pooled vector is recycled only after setTarget and setTransform have both used
            // it.
            Vector2Pool.recycle(pos);
            Vector2 vec = Vector2Pool.obtain(0, 0);
            // Clearing linear and angular velocity keeps the body from drifting away from the new
            // position after the teleport.
            mBody.setLinearVelocity(vec);
            Vector2Pool.recycle(vec);
            mBody.setAngularVelocity(0);
        }
    }

    public void setBody(Body pBody) {
        this.mBody = pBody;
    }

    /**
     * The body must be set before a non-null joint is set, because setPosition uses mBody whenever
     * mJoint is non-null.
     */
    public void setJoint(MouseJoint pJoint) {
        this.mJoint = pJoint;
    }
}
