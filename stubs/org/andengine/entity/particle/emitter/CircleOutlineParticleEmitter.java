/*
 * Stand-in for AndEngine's CircleOutlineParticleEmitter, written for this project: emits from the
 * outline of an ellipse around its centre. No particle is made here, so the radii are not kept.
 */
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
		super(pCenterX, pCenterY);
	}
}
