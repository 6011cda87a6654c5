/*
 * Stand-in for AndEngine's IParticleInitializer, written for this project: what sets up each new
 * particle. No particle is made here, so it only names the type.
 */
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

/**
 * AndEngine's IParticleInitializer declares onInitializeParticle; none is declared here.
 */
public interface IParticleInitializer<T extends IEntity> {
}
