/*
 * Stand-in for AndEngine's DrawType, written for this project.
 */
package org.andengine.opengl.vbo;

public enum DrawType {
	STATIC
}
