/*
 * Stand-in for AndEngine's Line, written for this project: a segment from (x1, y1), its position,
 * to (x2, y2), with a width and colour kept as values. Nothing is drawn.
 */
package org.andengine.entity.primitive;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {
	protected float mX2;
	protected float mY2;
	protected float mLineWidth = 1;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, 0, 0);
		mX2 = pX2;
		mY2 = pY2;
	}

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		mX2 = pX2;
		mY2 = pY2;
		super.setPosition(pX1, pY1);
	}

	public void setLineWidth(final float pLineWidth) {
		mLineWidth = pLineWidth;
	}
}
