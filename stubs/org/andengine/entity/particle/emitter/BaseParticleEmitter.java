/*
 * Stand-in for AndEngine's BaseParticleEmitter, written for this project: an emitter placed at a
 * centre that can be moved. No particle is made here, so the centre is not kept.
 */
package org.andengine.entity.particle.emitter;

public abstract class BaseParticleEmitter implements IParticleEmitter {
	public BaseParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
