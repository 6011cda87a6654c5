/*
 * One shared gate that lets an action through at most once per delay. Callers set the delay, then
 * ask checkValidity before acting.
 */
package com.altevia.base;

import android.os.SystemClock;

/**
 * Shared rate limit. It reads SystemClock, so it follows the engine's clock.
 */
public class CoolDown {
	private static final CoolDown INSTANCE = new CoolDown();

	private long mDelay;
	/**
	 * -1 marks "never passed", so the first call returns true whatever the delay.
	 */
	private long mLastValid = -1;

	public static CoolDown sharedCoolDown() {
		return INSTANCE;
	}

	public void setCooldownDelay(long pDelay) {
		mDelay = pDelay;
	}

	/**
	 * True when the delay has passed since the last call that returned true.
	 */
	public boolean checkValidity() {
		long now = SystemClock.uptimeMillis();
		// With a delay of 500: a call at 1000 returns true, one at 1300 returns false, and one at
		// 1500 returns true again.
		if (mLastValid < 0 || now - mLastValid >= mDelay) {
			mLastValid = now;
			return true;
		}
		return false;
	}
}
