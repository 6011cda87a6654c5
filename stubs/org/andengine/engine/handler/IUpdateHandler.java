/*
 * Stand-in for AndEngine's IUpdateHandler, written for this project: something updated once a
 * tick with the seconds that passed.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
