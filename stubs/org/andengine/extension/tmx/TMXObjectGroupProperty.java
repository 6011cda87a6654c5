/*
 * Stand-in for AndEngine's TMXObjectGroupProperty (TMX extension), written for this project: a
 * property of a map's object group.
 */
package org.andengine.extension.tmx;

public class TMXObjectGroupProperty extends TMXProperty {
	public TMXObjectGroupProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
