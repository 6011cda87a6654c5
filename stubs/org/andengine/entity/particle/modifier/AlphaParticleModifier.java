/*
 * Stand-in for AndEngine's AlphaParticleModifier, written for this project: a particle's alpha span
 * over a span of its life. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
	}
}
