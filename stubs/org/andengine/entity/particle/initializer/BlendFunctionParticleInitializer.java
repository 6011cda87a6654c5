/*
 * Stand-in for AndEngine's BlendFunctionParticleInitializer, written for this project: a particle's
 * blend function, kept as values.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final int mSourceBlendFunction;
	private final int mDestinationBlendFunction;

	public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}
}
