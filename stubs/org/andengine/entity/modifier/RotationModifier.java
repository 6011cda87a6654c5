/*
 * Stand-in for AndEngine's RotationModifier, written for this project: turns an entity from one
 * angle to another (clockwise degrees).
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		this(pDuration, pFromRotation, pToRotation, null);
	}

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromRotation, pToRotation, null, pEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pRotation) {
		pItem.setRotation(pRotation);
	}
}
