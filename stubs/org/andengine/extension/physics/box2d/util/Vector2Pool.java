/*
 * Stand-in for AndEngine's Vector2Pool (Box2D extension), written for this project: a shared pool
 * of libgdx Vector2s, so short-lived vectors are reused instead of made anew.
 */
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public final class Vector2Pool {
	private static final Pool<Vector2> sPool = new Pool<Vector2>() {
		@Override
		protected Vector2 newObject() {
			return new Vector2();
		}
	};

	private Vector2Pool() {
	}

	public static Vector2 obtain(final float pX, final float pY) {
		return sPool.obtain().set(pX, pY);
	}

	public static void recycle(final Vector2 pVector2) {
		sPool.free(pVector2);
	}
}
