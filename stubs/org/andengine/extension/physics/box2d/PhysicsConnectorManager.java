/*
 * Stand-in for AndEngine's PhysicsConnectorManager (Box2D extension), written for this project:
 * the physics world's list of connectors, searchable by entity.
 */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	private static final long serialVersionUID = 1L;

	void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).onUpdate(pSecondsElapsed);
		}
	}

	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).getEntity() == pEntity) {
				return this.get(i);
			}
		}
		return null;
	}

	public Body findBodyByShape(final IEntity pEntity) {
		final PhysicsConnector physicsConnector = this.findPhysicsConnectorByShape(pEntity);
		return physicsConnector == null ? null : physicsConnector.getBody();
	}
}
