/*
 * Stand-in for AndEngine's SoundManager, written for this project: it keeps the sounds made for
 * it and a master volume. Nothing is played out loud here.
 */
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();
	private float mMasterVolume = 1.0f;

	public SoundManager() {
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}

	public float getMasterVolume() {
		return this.mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		this.mMasterVolume = pMasterVolume;
	}
}
