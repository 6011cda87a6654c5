/*
 * Stand-in for AndEngine's VelocityParticleInitializer, written for this project: the ranges of a
 * particle's starting velocity. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class VelocityParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public VelocityParticleInitializer(final float pMinVelocityX, final float pMaxVelocityX, final float pMinVelocityY, final float pMaxVelocityY) {
	}

	public void setVelocityX(final float pMinVelocityX, final float pMaxVelocityX) {
	}

	public void setVelocityY(final float pMinVelocityY, final float pMaxVelocityY) {
	}
}
