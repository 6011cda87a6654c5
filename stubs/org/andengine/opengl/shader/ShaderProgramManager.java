/*
 * Stand-in for AndEngine's ShaderProgramManager, written for this project: keeps the shader
 * programs loaded into it.
 */
package org.andengine.opengl.shader;

import java.util.ArrayList;
import java.util.List;

public class ShaderProgramManager {
	private final ArrayList<ShaderProgram> mShaderPrograms = new ArrayList<>();

	public void loadShaderProgram(final ShaderProgram pShaderProgram) {
		if (!mShaderPrograms.contains(pShaderProgram)) {
			mShaderPrograms.add(pShaderProgram);
		}
	}

	public List<ShaderProgram> getShaderPrograms() {
		return mShaderPrograms;
	}
}
