/*
 * Stand-in for AndEngine's CircleParticleEmitter, written for this project: emits from a disc
 * around its centre. No particle is made here, so the radius is not kept.
 */
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
	}
}
