/*
 * Stand-in for liquidfun's ParticleGroup (libgdx binding), written for this project: what one
 * createParticleGroup call made. Nothing looks into it, so it holds nothing.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

public class ParticleGroup {
	ParticleGroup() {
	}
}
