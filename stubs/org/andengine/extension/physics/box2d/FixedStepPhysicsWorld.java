/*
 * Stand-in for AndEngine's FixedStepPhysicsWorld (Box2D extension), written for this project: it
 * gathers the elapsed time and steps the world in fixed steps of 1/stepsPerSecond, at most a few
 * per update (time beyond that is dropped), then lets the connectors copy the bodies.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	public static final int STEPS_PER_UPDATE_MAX = 5;

	private final float mTimeStep;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mTimeStep = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mTimeStep && steps < STEPS_PER_UPDATE_MAX) {
			this.mWorld.step(this.mTimeStep, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mTimeStep;
			steps++;
		}
		if (this.mSecondsElapsedAccumulator >= this.mTimeStep) {
			this.mSecondsElapsedAccumulator %= this.mTimeStep;
		}
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		this.mSecondsElapsedAccumulator = 0;
	}
}
