/*
 * Stand-in for AndEngine's DebugRenderer (debug-draw extension), written for this project: a
 * plain entity. Nothing is drawn here, so it shows nothing of the physics world.
 */
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DebugRenderer extends Entity {
	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super();
	}
}
