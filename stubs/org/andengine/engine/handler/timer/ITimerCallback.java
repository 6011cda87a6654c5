/*
 * Stand-in for AndEngine's ITimerCallback, written for this project.
 */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
