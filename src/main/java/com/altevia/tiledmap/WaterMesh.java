/*
 * Keeps a flat array of particle positions converted from metres to pixels, refreshed on every
 * engine update before the children update. WaterShaderProgram is one shared shader program that
 * draws each vertex as a 12-pixel translucent blue disc.
 */
package com.altevia.tiledmap;

import com.badlogic.gdx.physics.box2d.liquidfun.ParticleSystem;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws a water particle system as points: every update it takes the particles' positions, in
 * scene pixels, as its vertices.
 */
public class WaterMesh extends Entity {
	private final ParticleSystem mParticleSystem;
	/**
	 * x, y for each particle.
	 */
	private float[] mVertices = new float[0];

	public WaterMesh(ParticleSystem pParticleSystem, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0);
		mParticleSystem = pParticleSystem;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The count and position buffers are read fresh on every update, because particles can be
		// created or destroyed between frames.
		final int count = mParticleSystem.getParticleCount();
		final float[] positionsX = mParticleSystem.getParticlePositionBufferX();
		final float[] positionsY = mParticleSystem.getParticlePositionBufferY();
		// The array is reused while the count stays the same and replaced when it changes; a count
		// of 0 gives an empty array.
		if (mVertices.length != count * 2) mVertices = new float[count * 2];
		for (int i = 0; i < count; i++) {
			// Converts metres to pixels by multiplying by the ratio: 2.5 m with a ratio of 32
			// gives 80 px.
			mVertices[i * 2] = positionsX[i] * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			mVertices[i * 2 + 1] = positionsY[i] * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public float[] getVertices() {
		// Returns the live array: it is rewritten on every update and replaced when the particle
		// count changes.
		return mVertices;
	}

	/**
	 * Round, translucent blue points; registered once in ResourcesManager.prepareManager.
	 */
	public static class WaterShaderProgram extends ShaderProgram {
		private static WaterShaderProgram INSTANCE;

		/**
		 * Each vertex is transformed by the model-view-projection matrix and drawn as a point 12
		 * pixels wide.
		 */
		public static final String VERTEXSHADER =
				"uniform mat4 u_modelViewProjectionMatrix;\n" +
				"attribute vec4 a_position;\n" +
				"void main() {\n" +
				"	gl_PointSize = 12.0;\n" +
				"	gl_Position = u_modelViewProjectionMatrix * a_position;\n" +
				"}";

		/**
		 * gl_PointCoord runs from 0 to 1 across the point. A squared distance from the centre
		 * above 0.25 means a distance above 0.5, so the corners are discarded and a disc remains.
		 */
		public static final String FRAGMENTSHADER =
				"precision lowp float;\n" +
				"void main() {\n" +
				"	vec2 d = gl_PointCoord - vec2(0.5);\n" +
				"	if (dot(d, d) > 0.25) discard;\n" +
				"	gl_FragColor = vec4(0.2, 0.5, 1.0, 0.7);\n" +
				"}";

		private WaterShaderProgram() {
			super(VERTEXSHADER, FRAGMENTSHADER);
		}

		public static WaterShaderProgram getInstance() {
			// Created on the first call, after which every caller shares the one program.
			if (INSTANCE == null) INSTANCE = new WaterShaderProgram();
			return INSTANCE;
		}
	}
}
