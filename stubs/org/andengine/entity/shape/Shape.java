/*
 * Stand-in for AndEngine's Shape, written for this project: an entity whose outline is its local
 * rectangle (0,0)-(w,h) mapped to scene coordinates. Touches and collisions are tested against
 * that outline, rotation and scale included. Nothing is drawn.
 */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] outline = getSceneOutline(this);
		boolean positive = false;
		boolean negative = false;
		for (int i = 0; i < 4; i++) {
			final float ax = outline[i * 2];
			final float ay = outline[i * 2 + 1];
			final float bx = outline[((i + 1) % 4) * 2];
			final float by = outline[((i + 1) % 4) * 2 + 1];
			final float cross = (bx - ax) * (pY - ay) - (by - ay) * (pX - ax);
			if (cross > 0) {
				positive = true;
			} else if (cross < 0) {
				negative = true;
			}
		}
		return positive != negative;
	}

	/** Separating-axis test of the two scene outlines. */
	@Override
	public boolean collidesWith(final IShape pOtherShape) {
		final float[] outlineA = getSceneOutline(this);
		final float[] outlineB = getSceneOutline(pOtherShape);
		return !hasSeparatingAxis(outlineA, outlineB) && !hasSeparatingAxis(outlineB, outlineA);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** The four corners, counter-clockwise in local space, as x0,y0,...,x3,y3 in the scene. */
	private static float[] getSceneOutline(final IShape pShape) {
		final float width = pShape.getWidth();
		final float height = pShape.getHeight();
		final float[] outline = new float[8];
		final float[][] corners = {
				pShape.convertLocalCoordinatesToSceneCoordinates(0, 0),
				pShape.convertLocalCoordinatesToSceneCoordinates(width, 0),
				pShape.convertLocalCoordinatesToSceneCoordinates(width, height),
				pShape.convertLocalCoordinatesToSceneCoordinates(0, height) };
		for (int i = 0; i < 4; i++) {
			outline[i * 2] = corners[i][0];
			outline[i * 2 + 1] = corners[i][1];
		}
		return outline;
	}

	/** Whether a normal of one of pEdges' edges separates the projections of the two outlines. */
	private static boolean hasSeparatingAxis(final float[] pEdges, final float[] pOther) {
		for (int i = 0; i < 4; i++) {
			final float axisX = -(pEdges[((i + 1) % 4) * 2 + 1] - pEdges[i * 2 + 1]);
			final float axisY = pEdges[((i + 1) % 4) * 2] - pEdges[i * 2];
			if (axisX == 0 && axisY == 0) {
				continue;
			}
			float minA = Float.POSITIVE_INFINITY;
			float maxA = Float.NEGATIVE_INFINITY;
			float minB = Float.POSITIVE_INFINITY;
			float maxB = Float.NEGATIVE_INFINITY;
			for (int j = 0; j < 4; j++) {
				final float projectionA = pEdges[j * 2] * axisX + pEdges[j * 2 + 1] * axisY;
				minA = Math.min(minA, projectionA);
				maxA = Math.max(maxA, projectionA);
				final float projectionB = pOther[j * 2] * axisX + pOther[j * 2 + 1] * axisY;
				minB = Math.min(minB, projectionB);
				maxB = Math.max(maxB, projectionB);
			}
			if (maxA < minB || maxB < minA) {
				return true;
			}
		}
		return false;
	}
}
