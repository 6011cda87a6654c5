/*
 * Stand-in for AndEngine's TMXObjectGroup (TMX extension), written for this project: a Tiled
 * object group with its properties and objects.
 */
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObjectGroup {
	private final TMXProperties<TMXObjectGroupProperty> mTMXObjectGroupProperties = new TMXProperties<TMXObjectGroupProperty>();
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();

	public TMXProperties<TMXObjectGroupProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
