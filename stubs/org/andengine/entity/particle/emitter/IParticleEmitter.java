/*
 * Stand-in for AndEngine's IParticleEmitter, written for this project: where a particle system's
 * particles appear. No particle is made here, so it only names the type.
 */
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
