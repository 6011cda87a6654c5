/*
 * Stand-in for liquidfun's ParticleGroup (libgdx binding), written for this project: how many
 * particles one createParticleGroup call made.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

public class ParticleGroup {
	private final int mParticleCount;

	ParticleGroup(final int pParticleCount) {
		this.mParticleCount = pParticleCount;
	}

	public int getParticleCount() {
		return this.mParticleCount;
	}
}
