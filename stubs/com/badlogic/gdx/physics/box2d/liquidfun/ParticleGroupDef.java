/*
 * Stand-in for liquidfun's ParticleGroupDef (libgdx binding), written for this project: the
 * shape, position (metres), velocity and particle flags of a group to create.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Shape;

import java.util.EnumSet;

public class ParticleGroupDef {
	public final EnumSet<ParticleDef.ParticleType> flags = EnumSet.noneOf(ParticleDef.ParticleType.class);
	public final Vector2 position = new Vector2();
	public final Vector2 linearVelocity = new Vector2();
	public Shape shape;
}
