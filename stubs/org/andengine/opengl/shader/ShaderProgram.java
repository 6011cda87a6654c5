/*
 * Stand-in for AndEngine's ShaderProgram, written for this project. Nothing is compiled, so the
 * shader sources are not kept.
 */
package org.andengine.opengl.shader;

public class ShaderProgram {
	public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
	}
}
