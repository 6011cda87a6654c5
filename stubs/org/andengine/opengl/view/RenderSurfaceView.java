/*
 * Stand-in for AndEngine's RenderSurfaceView, written for this project: a plain view in place of
 * the GL surface. It draws nothing; it turns the touches it gets into TouchEvents in camera
 * coordinates (x right, y up) and hands them to the engine.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private final Engine mEngine;

	public RenderSurfaceView(final Context pContext, final Engine pEngine) {
		super(pContext);
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			default:
				// Second-finger ACTION_POINTER_DOWN and ACTION_POINTER_UP end here and are
				// dropped, whereas AndEngine's multi-touch controller passes them on as down and
				// up.
				return true;
		}
		final Camera camera = mEngine.getCamera();
		// Before the view is laid out it is taken as camera-sized.
		final float viewWidth = (getWidth() > 0) ? getWidth() : camera.getWidth();
		final float viewHeight = (getHeight() > 0) ? getHeight() : camera.getHeight();
		final float x = pMotionEvent.getX() * camera.getWidth() / viewWidth;
		final float y = camera.getHeight() - pMotionEvent.getY() * camera.getHeight() / viewHeight;
		mEngine.onTouchEvent(new TouchEvent(x, y, action, pMotionEvent.getPointerId(pMotionEvent.getActionIndex())));
		return true;
	}
}
