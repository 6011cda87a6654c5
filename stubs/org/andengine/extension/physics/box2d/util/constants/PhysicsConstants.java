/*
 * Stand-in for AndEngine's PhysicsConstants (Box2D extension), written for this project: how many
 * pixels make one Box2D metre.
 */
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	float PIXEL_TO_METER_RATIO_DEFAULT = 32f;
}
