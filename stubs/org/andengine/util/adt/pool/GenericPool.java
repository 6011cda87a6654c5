/*
 * Stand-in for AndEngine's GenericPool, written for this project: hands out recycled items before
 * allocating new ones.
 */
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<>();

	public GenericPool() {
	}

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return mAvailableItems.isEmpty() ? onAllocatePoolItem() : mAvailableItems.pop();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		mAvailableItems.push(pItem);
	}
}
