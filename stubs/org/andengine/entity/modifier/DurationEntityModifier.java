/*
 * Stand-in for AndEngine's DurationEntityModifier, written for this project: a modifier that runs
 * for a fixed time. It starts on its first update, sets its values after each step and finishes
 * when its time is used up; the time left over is returned to the caller.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends EntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;

	public DurationEntityModifier(final float pDuration) {
		this(pDuration, null);
	}

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		super(pEntityModifierListener);
		mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!beginUpdate(pItem)) {
			return 0;
		}
		final float left = mDuration - mSecondsElapsed;
		final float used;
		if (pSecondsElapsed >= left) {
			used = left;
			mSecondsElapsed = mDuration;
		} else {
			used = pSecondsElapsed;
			mSecondsElapsed += used;
		}
		onManagedUpdate(pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	/** Applies the values for mSecondsElapsed. */
	protected abstract void onManagedUpdate(IEntity pItem);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
