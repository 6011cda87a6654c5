/*
 * Stand-in for liquidfun's ParticleSystemDef (libgdx binding), written for this project: the
 * starting particle radius and density (metres, kg/m²) of a particle system.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

public class ParticleSystemDef {
	public float radius = 1.0f;
	public float density = 1.0f;
}
