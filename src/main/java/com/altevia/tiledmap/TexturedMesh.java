/*
 * Builds the interleaved vertex array for a polygon from separate x and y lists and keeps the draw
 * mode, texture region and draw type with it.
 */
package com.altevia.tiledmap;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A polygon filled with a repeating texture. Vertices are in the parent's coordinates, offset by
 * the mesh position. Texture coordinates are the vertex positions divided by the region's size,
 * so the image repeats once per its own size whatever the polygon's size.
 */
public class TexturedMesh extends Entity {
	/**
	 * Four floats per vertex: position x, y and texture u, v.
	 */
	private static final int VERTEX_SIZE = 4;

	public enum DrawMode {
		TRIANGLES,
		TRIANGLE_STRIP,
		TRIANGLE_FAN,
	}

	private final DrawMode mDrawMode;
	private final ITextureRegion mTextureRegion;
	private final DrawType mDrawType;
	/**
	 * x, y, u, v for each vertex.
	 */
	private final float[] mBufferData;

	public TexturedMesh(float pX, float pY, float[] pVerticesX, float[] pVerticesY, DrawMode pDrawMode, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY);
		mDrawMode = pDrawMode;
		mTextureRegion = pTextureRegion;
		mDrawType = pDrawType;
		mBufferData = new float[pVerticesX.length * VERTEX_SIZE];
		// The loop runs over pVerticesX, so pVerticesY must be at least as long; extra y values
		// are ignored. For example, a 64x32 region and vertex (128, 48) give u = 2 and v = -1.5.
		for (int i = 0; i < pVerticesX.length; i++) {
			mBufferData[i * VERTEX_SIZE] = pVerticesX[i];
			mBufferData[i * VERTEX_SIZE + 1] = pVerticesY[i];
			// Texture v grows downward while y grows upward.
			mBufferData[i * VERTEX_SIZE + 2] = pVerticesX[i] / pTextureRegion.getWidth();
			mBufferData[i * VERTEX_SIZE + 3] = -pVerticesY[i] / pTextureRegion.getHeight();
		}
	}
}
