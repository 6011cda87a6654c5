/*
 * Stand-in for AndEngine's VertexBufferObjectManager, written for this project. There is no GL
 * here, so it holds nothing.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
