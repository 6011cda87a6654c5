/*
 * Stand-in for liquidfun's ParticleSystem (libgdx binding), written for this project and made
 * from the stand-in PhysicsWorld. It does not simulate: createParticleGroup fills the group's box
 * (a PolygonShape, read through its vertices) around the group's position with particles on a
 * grid spaced by twice the particle radius, up to the max count, and the particles stay there.
 * Positions are in metres.
 */
package com.badlogic.gdx.physics.box2d.liquidfun;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.Arrays;

import org.andengine.extension.physics.box2d.PhysicsWorld;

public class ParticleSystem {
	private int mParticleMaxCount;
	private float mParticleRadius;
	private int mParticleCount;
	private float[] mParticlePositionBufferX = new float[0];
	private float[] mParticlePositionBufferY = new float[0];

	public ParticleSystem(final PhysicsWorld pPhysicsWorld, final ParticleSystemDef pParticleSystemDef) {
		this.mParticleRadius = pParticleSystemDef.radius;
	}

	public void setParticleMaxCount(final int pParticleMaxCount) {
		this.mParticleMaxCount = pParticleMaxCount;
	}

	/**
	 * Density is ignored in this stub; in liquidfun it sets the particles' density and so their
	 * mass.
	 */
	public void setParticleDensity(final float pParticleDensity) {
	}

	public void setParticleRadius(final float pParticleRadius) {
		this.mParticleRadius = pParticleRadius;
	}

	public int getParticleCount() {
		return this.mParticleCount;
	}

	public float[] getParticlePositionBufferX() {
		return this.mParticlePositionBufferX;
	}

	public float[] getParticlePositionBufferY() {
		return this.mParticlePositionBufferY;
	}

	public ParticleGroup createParticleGroup(final ParticleGroupDef pParticleGroupDef) {
		final PolygonShape shape = (PolygonShape) pParticleGroupDef.shape;
		final Vector2 vertex = new Vector2();
		float minX = Float.MAX_VALUE;
		float minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE;
		float maxY = -Float.MAX_VALUE;
		for (int i = 0; i < shape.getVertexCount(); i++) {
			shape.getVertex(i, vertex);
			minX = Math.min(minX, vertex.x);
			minY = Math.min(minY, vertex.y);
			maxX = Math.max(maxX, vertex.x);
			maxY = Math.max(maxY, vertex.y);
		}

		final float spacing = this.mParticleRadius * 2;
		final int columns = (int) Math.floor((maxX - minX) / spacing + 1e-4f);
		final int rows = (int) Math.floor((maxY - minY) / spacing + 1e-4f);
		final int count = Math.min(columns * rows, this.mParticleMaxCount - this.mParticleCount);

		final int first = this.mParticleCount;
		this.mParticleCount += count;
		this.mParticlePositionBufferX = Arrays.copyOf(this.mParticlePositionBufferX, this.mParticleCount);
		this.mParticlePositionBufferY = Arrays.copyOf(this.mParticlePositionBufferY, this.mParticleCount);
		for (int i = 0; i < count; i++) {
			this.mParticlePositionBufferX[first + i] = pParticleGroupDef.position.x + minX + (i % columns + 0.5f) * spacing;
			this.mParticlePositionBufferY[first + i] = pParticleGroupDef.position.y + minY + (i / columns + 0.5f) * spacing;
		}
		return new ParticleGroup();
	}
}
