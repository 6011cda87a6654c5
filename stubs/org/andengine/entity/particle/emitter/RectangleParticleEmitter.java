/*
 * Stand-in for AndEngine's RectangleParticleEmitter, written for this project: emits from a
 * rectangle around its centre. No particle is made here, so the size is not kept.
 */
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		super(pCenterX, pCenterY);
	}
}
