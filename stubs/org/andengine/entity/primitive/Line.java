/*
 * Stand-in for AndEngine's Line, written for this project: a segment from (x1, y1), its position,
 * to (x2, y2). Nothing is drawn, so only the start is kept; the end, width and colour are not.
 */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		super.setPosition(pX1, pY1);
	}

	/**
	 * The width is dropped here, unlike AndEngine's Line, which keeps it for drawing.
	 */
	public void setLineWidth(final float pLineWidth) {
	}
}
