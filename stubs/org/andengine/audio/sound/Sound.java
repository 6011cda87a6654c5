/*
 * Stand-in for AndEngine's Sound, written for this project: a sound loaded from an asset. No
 * audio is played; play() counts the plays instead.
 */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	/**
	 * Volume is ignored in this stub, unlike AndEngine's Sound, which keeps it for its plays.
	 */
	public void setVolume(final float pLeftVolume, final float pRightVolume) {
	}
}
