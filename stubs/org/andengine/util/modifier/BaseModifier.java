/*
 * Stand-in for AndEngine's BaseModifier, written for this project: the listeners and the finished
 * flag that every modifier shares.
 */
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	protected boolean mStarted;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<>();

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			mModifierListeners.add(pModifierListener);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public boolean isAutoUnregisterWhenFinished() {
		// Fixed at true in this stub; AndEngine's BaseModifier keeps this in a field that defaults
		// to true and that setAutoUnregisterWhenFinished can change.
		return true;
	}

	@Override
	public void reset() {
		mFinished = false;
		mStarted = false;
	}

	/**
	 * The start of each update: false once finished; on the first update, calls the start
	 * listeners.
	 */
	protected boolean beginUpdate(final T pItem) {
		if (mFinished) {
			return false;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		return true;
	}

	protected void onModifierStarted(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<>(mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<>(mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
