/*
 * Stand-in for AndEngine's ShaderProgram, written for this project: holds the shader sources.
 * Nothing is compiled.
 */
package org.andengine.opengl.shader;

public class ShaderProgram {
	private final String mVertexShaderSource;
	private final String mFragmentShaderSource;

	public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
		mVertexShaderSource = pVertexShaderSource;
		mFragmentShaderSource = pFragmentShaderSource;
	}
}
