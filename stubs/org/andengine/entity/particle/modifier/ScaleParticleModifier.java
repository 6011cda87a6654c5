/*
 * Stand-in for AndEngine's ScaleParticleModifier, written for this project: a particle's scale span
 * over a span of its life. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ScaleParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
	}
}
