/*
 * Stand-in for AndEngine's CircleOutlineParticleEmitter, written for this project: emits from the
 * outline of an ellipse around its centre, whose radii it keeps.
 */
package org.andengine.entity.particle.emitter;

public class CircleOutlineParticleEmitter extends BaseParticleEmitter {
	private final float mRadiusX;
	private final float mRadiusY;

	public CircleOutlineParticleEmitter(final float pCenterX, final float pCenterY, final float pRadiusX, final float pRadiusY) {
		super(pCenterX, pCenterY);
		mRadiusX = pRadiusX;
		mRadiusY = pRadiusY;
	}
}
