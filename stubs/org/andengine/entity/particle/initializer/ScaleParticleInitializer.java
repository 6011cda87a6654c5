/*
 * Stand-in for AndEngine's ScaleParticleInitializer, written for this project: the range of a
 * particle's starting scale. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
	}
}
