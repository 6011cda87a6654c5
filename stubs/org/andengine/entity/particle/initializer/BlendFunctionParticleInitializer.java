/*
 * Stand-in for AndEngine's BlendFunctionParticleInitializer, written for this project: a particle's
 * blend function. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	public BlendFunctionParticleInitializer(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}
}
