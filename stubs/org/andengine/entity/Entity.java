/*
 * Stand-in for AndEngine's Entity (GLES2, anchor-centre), written for this project: a node of the
 * scene tree that keeps its values and updates its modifiers, handlers and children. Nothing is
 * drawn.
 */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pEntityA, final IEntity pEntityB) {
			return Integer.compare(pEntityA.getZIndex(), pEntityB.getZIndex());
		}
	};

	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;

	protected float mRotation = 0;
	protected float mRotationCenterX = 0.5f;
	protected float mRotationCenterY = 0.5f;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX = 0.5f;
	protected float mScaleCenterY = 0.5f;

	protected boolean mVisible = true;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	protected boolean mCullingEnabled = false;
	protected boolean mIgnoreUpdate = false;
	protected int mZIndex = 0;
	protected Object mUserData;
	protected boolean mDisposed = false;

	protected IEntity mParent;
	protected final ArrayList<IEntity> mChildren = new ArrayList<>();
	protected final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	protected final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(final float pX, final float pY) {
		this(pX, pY, 0, 0);
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// Position and size

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	// Rotation and scale

	@Override
	public float getRotation() {
		return mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public void setRotationCenterX(final float pRotationCenterX) {
		mRotationCenterX = pRotationCenterX;
	}

	@Override
	public float getScaleX() {
		return mScaleX;
	}

	@Override
	public float getScaleY() {
		return mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleY(final float pScaleY) {
		mScaleY = pScaleY;
	}

	@Override
	public void setScaleCenterY(final float pScaleCenterY) {
		mScaleCenterY = pScaleCenterY;
	}

	// Kept values

	@Override
	public boolean isVisible() {
		return mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setColor(final Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}

	@Override
	public void setCullingEnabled(final boolean pCullingEnabled) {
		mCullingEnabled = pCullingEnabled;
	}

	@Override
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public int getZIndex() {
		return mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	@Override
	public void setUserData(final Object pUserData) {
		mUserData = pUserData;
	}

	// Tree

	@Override
	public boolean hasParent() {
		return mParent != null;
	}

	@Override
	public IEntity getParent() {
		return mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		mParent = pEntity;
	}

	@Override
	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return mChildren.get(pIndex);
	}

	@Override
	public IEntity getFirstChild() {
		return mChildren.isEmpty() ? null : mChildren.get(0);
	}

	@Override
	public IEntity getLastChild() {
		return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1);
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity already has a parent: '" + pEntity.getParent() + "'.");
		}
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	@Override
	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : mChildren) {
			child.setParent(null);
		}
		mChildren.clear();
	}

	/** Stable: children with equal z-index keep their order. */
	@Override
	public void sortChildren() {
		Collections.sort(mChildren, Z_INDEX_COMPARATOR);
	}

	// Update handlers and modifiers

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Modifiers, then update handlers, then children. Each list is walked as a copy, and an item
	 * removed meanwhile (by a listener, a timer or a sibling) is skipped.
	 */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (!mEntityModifiers.isEmpty()) {
			for (final IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
				if (!mEntityModifiers.contains(modifier)) {
					continue;
				}
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		if (!mUpdateHandlers.isEmpty()) {
			for (final IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
				if (mUpdateHandlers.contains(updateHandler)) {
					updateHandler.onUpdate(pSecondsElapsed);
				}
			}
		}
		if (!mChildren.isEmpty()) {
			for (final IEntity child : new ArrayList<>(mChildren)) {
				if (child.getParent() == this) {
					child.onUpdate(pSecondsElapsed);
				}
			}
		}
	}

	/**
	 * Unlike AndEngine's Entity, this reset leaves the children alone and only returns alpha to 1,
	 * keeping red, green and blue. AndEngine's resets every child too and returns the whole colour
	 * to white.
	 */
	@Override
	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = 1;
		mScaleY = 1;
		mRotation = 0;
		mAlpha = 1;
		for (final IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			modifier.reset();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
			updateHandler.reset();
		}
	}

	// Coordinates

	@Override
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float[] point = new float[] { pX, pY };
		applyLocalToParent(point);
		if (mParent == null) {
			return point;
		}
		return mParent.convertLocalCoordinatesToSceneCoordinates(point[0], point[1]);
	}

	@Override
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] point = (mParent == null) ? new float[] { pX, pY } : mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		applyParentToLocal(point);
		return point;
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return convertLocalCoordinatesToSceneCoordinates(mWidth * 0.5f, mHeight * 0.5f);
	}

	/**
	 * Local (origin bottom-left) to the parent's space: scale about the scale centre, rotate
	 * clockwise about the rotation centre, then move the bottom-left to (mX - w/2, mY - h/2).
	 */
	private void applyLocalToParent(final float[] pPoint) {
		float x = pPoint[0];
		float y = pPoint[1];

		final float scaleCenterX = mWidth * mScaleCenterX;
		final float scaleCenterY = mHeight * mScaleCenterY;
		x = scaleCenterX + (x - scaleCenterX) * mScaleX;
		y = scaleCenterY + (y - scaleCenterY) * mScaleY;

		if (mRotation != 0) {
			final float rotationCenterX = mWidth * mRotationCenterX;
			final float rotationCenterY = mHeight * mRotationCenterY;
			final double radians = Math.toRadians(mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - rotationCenterX;
			final float dy = y - rotationCenterY;
			x = rotationCenterX + dx * cos + dy * sin;
			y = rotationCenterY - dx * sin + dy * cos;
		}

		pPoint[0] = x + mX - mWidth * 0.5f;
		pPoint[1] = y + mY - mHeight * 0.5f;
	}

	private void applyParentToLocal(final float[] pPoint) {
		float x = pPoint[0] - (mX - mWidth * 0.5f);
		float y = pPoint[1] - (mY - mHeight * 0.5f);

		if (mRotation != 0) {
			final float rotationCenterX = mWidth * mRotationCenterX;
			final float rotationCenterY = mHeight * mRotationCenterY;
			final double radians = Math.toRadians(mRotation);
			final float cos = (float) Math.cos(radians);
			final float sin = (float) Math.sin(radians);
			final float dx = x - rotationCenterX;
			final float dy = y - rotationCenterY;
			x = rotationCenterX + dx * cos - dy * sin;
			y = rotationCenterY + dx * sin + dy * cos;
		}

		final float scaleCenterX = mWidth * mScaleCenterX;
		final float scaleCenterY = mHeight * mScaleCenterY;
		pPoint[0] = scaleCenterX + (x - scaleCenterX) / mScaleX;
		pPoint[1] = scaleCenterY + (y - scaleCenterY) / mScaleY;
	}

	// Dispose

	@Override
	public void dispose() {
		mDisposed = true;
	}
}
