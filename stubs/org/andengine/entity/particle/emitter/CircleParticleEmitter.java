/*
 * Stand-in for AndEngine's CircleParticleEmitter, written for this project: emits from a disc
 * around its centre, whose radius it keeps.
 */
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		mRadius = pRadius;
	}
}
