/*
 * Stand-in for AndEngine's ShaderProgramManager, written for this project. There is no GL here, so
 * loading a shader program does nothing.
 */
package org.andengine.opengl.shader;

public class ShaderProgramManager {
	public void loadShaderProgram(final ShaderProgram pShaderProgram) {
	}
}
