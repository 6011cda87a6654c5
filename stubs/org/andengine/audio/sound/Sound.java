/*
 * Stand-in for AndEngine's Sound, written for this project: a sound loaded from an asset. No
 * audio is played; play() counts the plays instead, unless the sound was released.
 */
package org.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private float mLeftVolume = 1.0f;
	private float mRightVolume = 1.0f;
	private boolean mLooping;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** The asset path it was loaded from, base path included. */
	public String getAssetPath() {
		return this.mAssetPath;
	}

	public void play() {
		if (!this.mReleased) {
			this.mPlayCount++;
		}
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public void stop() {
	}

	public float getVolume() {
		return (this.mLeftVolume + this.mRightVolume) * 0.5f;
	}

	public void setVolume(final float pVolume) {
		this.setVolume(pVolume, pVolume);
	}

	public void setVolume(final float pLeftVolume, final float pRightVolume) {
		this.mLeftVolume = pLeftVolume;
		this.mRightVolume = pRightVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void release() {
		this.mReleased = true;
	}
}
