/*
 * Plays the game's effects through one static cache keyed by file name. Each public method is a
 * fixed asset name passed to play with the caller's volumes. The sound switch and the cache are
 * static, so both are shared by every scene for as long as the class stays loaded.
 */
package com.altevia.manager;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

import java.io.IOException;
import java.util.HashMap;

/**
 * The game's sound effects. Each sound is loaded from assets/sfx/ the first time it is asked for;
 * none plays while sound is off. The two values are the left and right volume.
 */
public class SFXManager {
	private static final HashMap<String, Sound> sSounds = new HashMap<>();
	/**
	 * Starts on. Nothing here persists a toggle, so it lasts only while the class stays loaded.
	 */
	private static boolean sSoundEnabled = true;

	public static boolean isSoundEnabled() {
		return sSoundEnabled;
	}

	public static void setSoundEnabled(boolean pEnabled) {
		sSoundEnabled = pEnabled;
	}

	private static void play(String pFile, float pLeftVolume, float pRightVolume) {
		// Checked before the cache, so with sound off no file is loaded either.
		if (!sSoundEnabled) return;
		Sound sound = sSounds.get(pFile);
		if (sound == null) {
			// The asset base path is static state in SoundFactory. Setting it right before each
			// load makes the lookup use sfx/ whatever was set before.
			SoundFactory.setAssetBasePath("sfx/");
			try {
				sound = SoundFactory.createSoundFromAsset(ResourcesManager.getInstance().activity.getSoundManager(), ResourcesManager.getInstance().activity, pFile);
			} catch (IOException e) {
				Debug.e(e);
				return;
			}
			sSounds.put(pFile, sound);
		}
		// Set on every call, because a cached Sound keeps whatever volume it was last given.
		sound.setVolume(pLeftVolume, pRightVolume);
		sound.play();
	}

	/**
	 * Each of these methods passes its own file name, so a new effect needs only a new method with
	 * its file name here.
	 */
	public static void playsFlySound(float pLeftVolume, float pRightVolume) {
		play("fly.wav", pLeftVolume, pRightVolume);
	}

	public static void playsBowSound(float pLeftVolume, float pRightVolume) {
		play("bow.wav", pLeftVolume, pRightVolume);
	}

	public static void playsBang(float pLeftVolume, float pRightVolume) {
		play("bang.wav", pLeftVolume, pRightVolume);
	}

	public static void playsBombSound(float pLeftVolume, float pRightVolume) {
		play("bomb.wav", pLeftVolume, pRightVolume);
	}

	public static void playsHitSound(float pLeftVolume, float pRightVolume) {
		play("hit.wav", pLeftVolume, pRightVolume);
	}

	public static void playsBirdhitSound(float pLeftVolume, float pRightVolume) {
		play("birdhit.wav", pLeftVolume, pRightVolume);
	}

	public static void playsAddarrowSound(float pLeftVolume, float pRightVolume) {
		play("addarrow.wav", pLeftVolume, pRightVolume);
	}

	public static void playsKeySound(float pLeftVolume, float pRightVolume) {
		play("key.wav", pLeftVolume, pRightVolume);
	}

	public static void playsBalloonSound(float pLeftVolume, float pRightVolume) {
		play("balloon.wav", pLeftVolume, pRightVolume);
	}

	public static void playsHitheadSound(float pLeftVolume, float pRightVolume) {
		play("hithead.wav", pLeftVolume, pRightVolume);
	}

	public static void playsHitbodySound(float pLeftVolume, float pRightVolume) {
		play("hitbody.wav", pLeftVolume, pRightVolume);
	}
}
