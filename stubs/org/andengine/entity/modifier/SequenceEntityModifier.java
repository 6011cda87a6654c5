/*
 * Stand-in for AndEngine's SequenceEntityModifier, written for this project: runs its modifiers one
 * after another; the time a finished one leaves over goes to the next.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		super(pEntityModifierListener);
		// An empty list is kept here and finishes on its first update, unlike AndEngine, which
		// throws IllegalArgumentException for no modifiers.
		mModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!beginUpdate(pItem)) {
			return 0;
		}
		float remaining = pSecondsElapsed;
		while (mCurrentIndex < mModifiers.length) {
			final IEntityModifier current = mModifiers[mCurrentIndex];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
			if (remaining <= 0) {
				break;
			}
		}
		final float used = pSecondsElapsed - remaining;
		if (mCurrentIndex >= mModifiers.length) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrentIndex = 0;
		for (final IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
