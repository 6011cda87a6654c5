/*
 * Stand-in for liquidfun's ParticleDef (libgdx binding), written for this project: only the
 * particle type flags that the game uses.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

public class ParticleDef {
	public enum ParticleType {
		b2_waterParticle
	}
}
