/*
 * Stand-in for AndEngine's GenericPool, written for this project: hands out recycled items before
 * allocating new ones.
 */
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<>();
	private int mUnrecycledItemCount;

	public GenericPool() {
	}

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		final T item = mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
		mUnrecycledItemCount++;
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.push(pItem);
		mUnrecycledItemCount--;
	}
}
