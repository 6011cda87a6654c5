/*
 * Stand-in for AndEngine's AudioOptions, written for this project: whether the game needs sound.
 */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsSound;

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
		return this;
	}
}
