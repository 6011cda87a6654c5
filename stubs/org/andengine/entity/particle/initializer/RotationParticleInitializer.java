/*
 * Stand-in for AndEngine's RotationParticleInitializer, written for this project: the range of a
 * particle's starting rotation. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class RotationParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public RotationParticleInitializer(final float pMinRotation, final float pMaxRotation) {
	}
}
