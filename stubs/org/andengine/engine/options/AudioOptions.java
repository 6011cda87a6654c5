/*
 * Stand-in for AndEngine's AudioOptions, written for this project: whether the game needs sound.
 * Nothing is played, so it is not kept.
 */
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
