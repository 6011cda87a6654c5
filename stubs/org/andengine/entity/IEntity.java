/*
 * Stand-in for AndEngine's IEntity (GLES2, anchor-centre), written for this project: a node of the
 * scene tree. Positions are centres in the parent's local space, whose origin is the parent's
 * bottom-left corner; y points up; rotation is clockwise in degrees. Nothing is drawn.
 */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	void setSize(float pWidth, float pHeight);

	float getRotation();
	void setRotation(float pRotation);
	void setRotationCenterX(float pRotationCenterX);
	float getScaleX();
	float getScaleY();
	void setScale(float pScale);
	void setScale(float pScaleX, float pScaleY);
	void setScaleY(float pScaleY);
	void setScaleCenterY(float pScaleCenterY);

	boolean isVisible();
	void setVisible(boolean pVisible);
	void setAlpha(float pAlpha);
	void setColor(float pRed, float pGreen, float pBlue);
	void setCullingEnabled(boolean pCullingEnabled);
	void setIgnoreUpdate(boolean pIgnoreUpdate);
	int getZIndex();
	void setZIndex(int pZIndex);
	void setUserData(Object pUserData);

	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity pEntity);
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	IEntity getFirstChild();
	IEntity getLastChild();
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	void detachChildren();
	void sortChildren();

	void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	void clearUpdateHandlers();
	void registerEntityModifier(IEntityModifier pEntityModifier);
	void clearEntityModifiers();

	/** A local point (origin bottom-left of this entity) in scene coordinates, {x, y}. */
	float[] convertLocalCoordinatesToSceneCoordinates(float pX, float pY);
	/** A scene point in this entity's local coordinates, {x, y}. */
	float[] convertSceneCoordinatesToLocalCoordinates(float pX, float pY);
	/** This entity's centre in scene coordinates. */
	float[] getSceneCenterCoordinates();
	void dispose();
}
