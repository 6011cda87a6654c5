/*
 * Stand-in for liquidfun's ParticleSystemDef (libgdx binding), written for this project: the
 * starting particle radius (metres) of a particle system.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

public class ParticleSystemDef {
	public float radius = 1.0f;
}
