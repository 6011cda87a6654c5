/*
 * Stand-in for AndEngine's LoopEntityModifier, written for this project: runs its modifier again
 * and again, resetting it at each loop, a given number of times or forever (-1).
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private final ILoopEntityModifierListener mLoopEntityModifierListener;
	private int mLoop;
	private boolean mLoopStarted;

	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopEntityModifierListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifierListener);
		mModifier = pEntityModifier;
		mLoopCount = pLoopCount;
		mLoopEntityModifierListener = pLoopEntityModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!beginUpdate(pItem)) {
			return 0;
		}
		float remaining = pSecondsElapsed;
		do {
			if (!mLoopStarted) {
				mLoopStarted = true;
				if (mLoopEntityModifierListener != null) {
					mLoopEntityModifierListener.onLoopStarted(this, mLoop, mLoopCount);
				}
			}
			final float used = mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			mLoopStarted = false;
			if (mLoopEntityModifierListener != null) {
				mLoopEntityModifierListener.onLoopFinished(this, mLoop, mLoopCount);
			}
			if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
				mFinished = true;
				break;
			}
			mModifier.reset();
		} while (remaining > 0);
		final float used = pSecondsElapsed - remaining;
		if (mFinished) {
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mLoopStarted = false;
		mModifier.reset();
	}

	public interface ILoopEntityModifierListener {
		void onLoopStarted(LoopEntityModifier pLoopEntityModifier, int pLoop, int pLoopCount);

		void onLoopFinished(LoopEntityModifier pLoopEntityModifier, int pLoop, int pLoopCount);
	}
}
