/*
 * Stand-in for AndEngine's ScaleParticleInitializer, written for this project: the range of a
 * particle's starting scale, kept as values.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class ScaleParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinScale;
	private final float mMaxScale;

	public ScaleParticleInitializer(final float pMinScale, final float pMaxScale) {
		mMinScale = pMinScale;
		mMaxScale = pMaxScale;
	}
}
