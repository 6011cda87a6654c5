/*
 * Stand-in for AndEngine's IBackground, written for this project: what a scene shows behind its
 * entities. The engine's draw pass calls onDraw with the camera; nothing is drawn.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;

public interface IBackground extends IUpdateHandler {
	void onDraw(GLState pGLState, Camera pCamera);
}
