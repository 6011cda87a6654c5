/*
 * Stand-in for AndEngine's AnimatedSprite, written for this project: a tiled sprite that steps
 * through its tiles by frame durations as time passes, looping or stopping on the last frame, and
 * tells its listener. Nothing is drawn.
 */
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private static final int LOOP_CONTINUOUS = -1;

	private boolean mAnimationRunning = false;
	private boolean mAnimationStarted = false;
	private long[] mFrameDurations;
	private int mFrameIndex;
	/** Milliseconds spent in the current frame. */
	private double mFrameTime;
	private int mInitialLoopCount;
	private int mRemainingLoopCount;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		animate(pFrameDurationEach, pLoop, null);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final long[] frameDurations = new long[getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		start(frameDurations, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final boolean pLoop) {
		start(pFrameDurations.clone(), pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	private void start(final long[] pFrameDurations, final int pLoopCount, final IAnimationListener pAnimationListener) {
		mFrameDurations = pFrameDurations;
		mInitialLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mFrameIndex = 0;
		mFrameTime = 0;
		mAnimationStarted = false;
		mAnimationRunning = true;
		setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			updateAnimation(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void updateAnimation(final float pSecondsElapsed) {
		if (!mAnimationStarted) {
			mAnimationStarted = true;
			if (mAnimationListener != null) {
				mAnimationListener.onAnimationStarted(this, mInitialLoopCount);
			}
		}
		mFrameTime += pSecondsElapsed * 1000d;
		while (mAnimationRunning && mFrameTime >= mFrameDurations[mFrameIndex]) {
			mFrameTime -= mFrameDurations[mFrameIndex];
			final int oldFrameIndex = mFrameIndex;
			if (mFrameIndex + 1 < mFrameDurations.length) {
				changeFrame(oldFrameIndex, mFrameIndex + 1);
			} else if (mRemainingLoopCount == LOOP_CONTINUOUS || mRemainingLoopCount > 0) {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationLoopFinished(this, mRemainingLoopCount, mInitialLoopCount);
				}
				changeFrame(oldFrameIndex, 0);
			} else {
				mAnimationRunning = false;
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
			}
		}
	}

	private void changeFrame(final int pOldFrameIndex, final int pNewFrameIndex) {
		mFrameIndex = pNewFrameIndex;
		setCurrentTileIndex(pNewFrameIndex);
		if (mAnimationListener != null) {
			mAnimationListener.onAnimationFrameChanged(this, pOldFrameIndex, pNewFrameIndex);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
