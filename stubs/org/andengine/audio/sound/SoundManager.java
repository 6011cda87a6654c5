/*
 * Stand-in for AndEngine's SoundManager, written for this project. Nothing is played out loud
 * here, so it holds nothing.
 */
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
