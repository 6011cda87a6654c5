/*
 * Stand-in for AndEngine's ColorParticleModifier, written for this project: a particle's colour
 * span over a span of its life. No particle is made here, so it keeps none of it.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ColorParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	public ColorParticleModifier(final float pFromTime, final float pToTime, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
	}
}
