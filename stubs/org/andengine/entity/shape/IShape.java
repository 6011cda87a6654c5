/*
 * Stand-in for AndEngine's IShape, written for this project: an entity with an outline that
 * touches and other shapes can be tested against.
 */
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	/** Whether the two outlines, in scene coordinates with rotation and scale, overlap. */
	boolean collidesWith(IShape pOtherShape);
}
