/*
 * Stand-in for AndEngine's AlphaParticleInitializer, written for this project: a particle's
 * starting alpha. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
