/*
 * Stand-in for AndEngine's AlphaParticleInitializer, written for this project: a particle's
 * starting alpha, kept as a value.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mAlpha;

	public AlphaParticleInitializer(final float pAlpha) {
		mAlpha = pAlpha;
	}
}
