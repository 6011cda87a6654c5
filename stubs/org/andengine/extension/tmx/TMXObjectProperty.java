/*
 * Stand-in for AndEngine's TMXObjectProperty (TMX extension), written for this project: a
 * property of a map object.
 */
package org.andengine.extension.tmx;

public class TMXObjectProperty extends TMXProperty {
	public TMXObjectProperty(final String pName, final String pValue) {
		super(pName, pValue);
	}
}
