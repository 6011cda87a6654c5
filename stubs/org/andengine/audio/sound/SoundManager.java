/*
 * Stand-in for AndEngine's SoundManager, written for this project: it keeps the sounds made for
 * it. Nothing is played out loud here.
 */
package org.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public SoundManager() {
	}

	void add(final Sound pSound) {
		this.mSounds.add(pSound);
	}
}
