/*
 * Stand-in for AndEngine's IParticleModifier, written for this project: what changes particles over
 * their life. No particle is made here, so it only names the type.
 */
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

/**
 * AndEngine's IParticleModifier extends IParticleInitializer and declares onUpdateParticle;
 * neither holds here.
 */
public interface IParticleModifier<T extends IEntity> {
}
