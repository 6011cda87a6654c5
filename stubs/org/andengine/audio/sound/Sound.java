/*
 * Stand-in for AndEngine's Sound, written for this project: a sound loaded from an asset. No
 * audio is played; play() counts the plays instead.
 */
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;
	private float mLeftVolume = 1.0f;
	private float mRightVolume = 1.0f;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void setVolume(final float pLeftVolume, final float pRightVolume) {
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}
}
