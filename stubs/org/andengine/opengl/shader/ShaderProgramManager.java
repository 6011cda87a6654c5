/*
 * Stand-in for AndEngine's ShaderProgramManager, written for this project: keeps the shader
 * programs loaded into it.
 */
package org.andengine.opengl.shader;

import java.util.ArrayList;

public class ShaderProgramManager {
	private final ArrayList<ShaderProgram> mShaderPrograms = new ArrayList<>();

	public void loadShaderProgram(final ShaderProgram pShaderProgram) {
		mShaderPrograms.add(pShaderProgram);
	}
}
