/*
 * Builds a chain of dynamic Box2D segments between two existing bodies, each with a sprite. For
 * each segment, the constructor calls createRope to place the sprite along the line between the
 * bodies. It then builds a box body from that sprite and joins the segment to the previous link
 * with a rigid distance joint and a rope joint. A physics connector keeps the sprite in step with
 * its body. A last rope joint ties the final segment to the target body. Density falls from head
 * to tail.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RopeJointDef;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class Rope {
    public final int numRopeSegments;
    /**
     * Only used in createRope, to shift the first segment up by a quarter of this value.
     */
    public final float ropeSegmentsLength;
    public final float ropeSegmentsOverlap;
    public FixtureDef RopeSegmentFixtureDef;
    public final Sprite[] ropeSegments;
    public final Body[] RopeSegmentsBodies;
    private Body pAttachFrom;
    /**
     * Angle in degrees from the start body to the end body; it is fixed at construction and used
     * to place and rotate every segment.
     */
    private float ropeAngle ;	//theta


    /**
     * The map is static and replaced on every construction. Each rope's bodies keep a reference to
     * the map that existed when they were built, and that map is tagged "type" = "rope".
     */
    private static HashMap<String,String> userData ;

    //绳索构造
    public Rope(Body pAttachFrom, Body pAttachTo, int pNumRopeSegments,
                float pRopeSegmentsLength, float pRopeSegmentsOverlap, float pMinDensity ,
                float pMaxDensity,IEntity pScene, ITextureRegion mRopeTextureRegion,PhysicsWorld pPhysicsWorld ,VertexBufferObjectManager pVertexBufferObjectManager)  {

        numRopeSegments = pNumRopeSegments;
        ropeSegmentsLength = pRopeSegmentsLength;
        ropeSegmentsOverlap = pRopeSegmentsOverlap;
        ropeSegments = new Sprite[numRopeSegments];
        RopeSegmentsBodies = new Body[numRopeSegments];
        this.pAttachFrom = pAttachFrom;
        userData = new HashMap<String,String>();
        userData.put("type", "rope");//用type标记

        //绳索角度描述
        final float dx = pAttachTo.getPosition().x -pAttachFrom.getPosition().x;
        final float dy = pAttachTo.getPosition().y -pAttachFrom.getPosition().y;

        // atan2 of the metre deltas gives the direction. For example, dx = 0 and dy = 3 gives 90
        // degrees, and segments are then stacked straight along y.
        ropeAngle = MathUtils.radToDeg((float) MathUtils.atan2(dy, dx));

        //绳索描述
        RopeSegmentFixtureDef = PhysicsFactory.createFixtureDef(pMaxDensity, 0.01f, 0.01f,false);

        // numRopeSegments must be at least 1, because the final joint after the loop reads index
        // length-1.
        for (int i=0; i<numRopeSegments; i++) {

            RopeJointDef ropeJointDef = new RopeJointDef();
            DistanceJointDef distJDef = new DistanceJointDef();

            // The sprite must exist first, because createBoxBody sizes and places the body from
            // it.
            createRope(i,mRopeTextureRegion,pVertexBufferObjectManager);

            //绳索头处是重绳索尾部是轻
            if(i > 0)
                RopeSegmentFixtureDef.density -= ((pMaxDensity-pMinDensity) / numRopeSegments);

            // One FixtureDef is shared and its density is lowered in place, so segment i gets max
            // - i*(max-min)/n. With max 2, min 1 and 4 segments, the densities are 2, 1.75, 1.5
            // and 1.25; the last segment stays above min.
            RopeSegmentsBodies[i] = PhysicsFactory.createBoxBody(pPhysicsWorld, ropeSegments[i], BodyDef.BodyType.DynamicBody, RopeSegmentFixtureDef);
            RopeSegmentsBodies[i].setUserData(userData);
            RopeSegmentsBodies[i].setAngularDamping(3);
            RopeSegmentsBodies[i].setLinearDamping(0.75f);
            // Bullet mode turns on continuous collision for these small, fast-moving links so they
            // do not tunnel through other bodies.
            RopeSegmentsBodies[i].setBullet(true);

            // The first segment hangs from pAttachFrom's centre. A distance joint with frequency 0
            // holds the centre-to-centre length rigid, and a rope joint caps the gap between
            // anchors at 0.16 m.
            if(i < 1){
                distJDef.initialize(pAttachFrom, RopeSegmentsBodies[i], pAttachFrom.getWorldCenter(), RopeSegmentsBodies[i].getWorldCenter());
                distJDef.collideConnected = false;
                distJDef.dampingRatio = 0f;
                distJDef.frequencyHz = 0f;

                ropeJointDef.bodyA = pAttachFrom;
                ropeJointDef.bodyB = RopeSegmentsBodies[i];
                ropeJointDef.localAnchorA.set(0, 0);
                ropeJointDef.localAnchorB.set(0, 16 / 100f);
                ropeJointDef.maxLength = 16 / 100f;

            } else {

                // Each later segment links its top anchor, 0.16 m up, to the previous segment's
                // bottom anchor, 0.16 m down, with the same pair of joints.
                distJDef.initialize(RopeSegmentsBodies[i-1], RopeSegmentsBodies[i], RopeSegmentsBodies[i-1].getWorldCenter(), RopeSegmentsBodies[i].getWorldCenter());
                distJDef.collideConnected = false;
                distJDef.dampingRatio = 0f;
                distJDef.frequencyHz = 0f;

                ropeJointDef.bodyA = RopeSegmentsBodies[i-1];
                ropeJointDef.bodyB = RopeSegmentsBodies[i];
                ropeJointDef.localAnchorA.set(0, -16 / 100f);
                ropeJointDef.localAnchorB.set(0, 16 / 100f);
                ropeJointDef.maxLength = 16 /100f;
            }

            // Both flags on the connector make the body drive the sprite's position and rotation
            // each physics step.
            PhysicsConnector RopeSegmentPhysConnector = new PhysicsConnector(ropeSegments[i], RopeSegmentsBodies[i], true, true);
            pPhysicsWorld.registerPhysicsConnector(RopeSegmentPhysConnector);
            ropeJointDef.collideConnected = false;
            pPhysicsWorld.createJoint(distJDef);
            pPhysicsWorld.createJoint(ropeJointDef);
            // Segments are attached to the scene's last child, so pScene must already have at
            // least one child.
            pScene.getLastChild().attachChild(ropeSegments[i]);
        }

        // Closes the chain by limiting the last segment's lower anchor to 0.15 m from the target
        // body's origin.
        RopeJointDef ropeJointDef = new RopeJointDef();
        ropeJointDef.collideConnected = false;
        ropeJointDef.bodyA = RopeSegmentsBodies[RopeSegmentsBodies.length-1];
        ropeJointDef.bodyB = pAttachTo;
        ropeJointDef.localAnchorA.set(0, -15 / 100f);
        ropeJointDef.localAnchorB.set(0, 0);
        ropeJointDef.maxLength = 15 / 100f;
        pPhysicsWorld.createJoint(ropeJointDef);

    }

    /**
     * Converts the start body's centre from metres to pixels for segment 0, lifting it by a
     * quarter of the segment length. Each later segment is offset from the previous sprite by its
     * height along ropeAngle: at 90 degrees with height 16, x stays the same and y grows by 16.
     */
    private void createRope(int i,ITextureRegion mRopeTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager){

        float x;
        float y;

        if(i < 1)
        {
            ropeSegments[i] = new Sprite(pAttachFrom.getWorldCenter().x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, pAttachFrom.getWorldCenter().y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - ropeSegmentsLength / 4f,
                    mRopeTextureRegion.getWidth(), mRopeTextureRegion.getHeight(), mRopeTextureRegion.deepCopy(),pVertexBufferObjectManager);

        }else {

            x = ropeSegments[i-1].getX() + (float) Math.cos(MathUtils.degToRad(ropeAngle)) * ropeSegments[i-1].getHeight();
            y = ropeSegments[i-1].getY() + (float) Math.sin(MathUtils.degToRad(ropeAngle)) * ropeSegments[i-1].getHeight();

            ropeSegments[i] = new Sprite(x, y,
                    mRopeTextureRegion.getWidth(), mRopeTextureRegion.getHeight(), mRopeTextureRegion.deepCopy(),pVertexBufferObjectManager);

        }
        // The extra 90 degrees turns the sprite's vertical axis to lie along the rope direction.
        ropeSegments[i].setRotation(ropeAngle + 90f);
    }


}
