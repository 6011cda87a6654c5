package com.altevia.tiledmap;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A polygon filled with a repeating texture, its vertices in the parent's coordinates offset by
 * the mesh position. Nothing is drawn, so neither the vertices nor the texture are kept.
 */
public class TexturedMesh extends Entity {
	public enum DrawMode {
		TRIANGLE_FAN,
	}

	public TexturedMesh(float pX, float pY, float[] pVerticesX, float[] pVerticesY, DrawMode pDrawMode, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, DrawType pDrawType) {
		super(pX, pY);
	}
}
