/*
 * Keeps one shared GameData holding the unlocked level, the chapter and level chosen in the menus,
 * and counters the scenes read and write. Only the unlocked level and best score are persisted,
 * through GameActivity.
 */
package com.altevia.base;

import com.altevia.manager.ResourcesManager;

/**
 * Shared game state. Levels are counted over all chapters from 1: chapter 2 level 3 is level 23.
 * The current level and the best score are the saved values; GameActivity writes them to its
 * preferences and reads them back when it starts.
 */
public class GameData {
	private static final GameData INSTANCE = new GameData();

	/**
	 * Four playable worlds of 20 levels each, so MAXLEVELS / MAXWORLDS is the number of levels per
	 * chapter.
	 */
	public static final int MAXWORLDS = 4;
	public static final int MAXLEVELS = 20 * MAXWORLDS;

	/**
	 * Static and without an initializer, so it stays null until assigned.
	 */
	public static Stats sStats;

	public int life;
	public int arrownum;
	/**
	 * SceneManager.LoadWorld and LoadLevel set these before building the scene that reads them.
	 * Both start at 1.
	 */
	public int SelectedChapter = 1;
	public int SelectedLevel = 1;
	public int bestscore;
	public float moonrotation;
	public long mCountTime;
	public long starttime;
	public long temstarttime;

	/**
	 * The newest unlocked level; level 1 is always open.
	 */
	private int currentLevel = 1;

	public static GameData getInstance() {
		return INSTANCE;
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(int pLevel) {
		// Stores pLevel unchanged; loadPreferences passes either the saved value or 1.
		currentLevel = pLevel;
	}

	public void unlockNextLevel() {
		// Capped at MAXLEVELS: at 80 the call leaves 80, so this path never unlocks beyond the
		// last level.
		if (currentLevel < MAXLEVELS) currentLevel++;
	}

	/**
	 * Writes the saved values through the activity's preferences.
	 */
	public void saveBestScore() {
		// savePreferences writes the current level as well as the best score.
		ResourcesManager.getInstance().activity.savePreferences();
	}
}
