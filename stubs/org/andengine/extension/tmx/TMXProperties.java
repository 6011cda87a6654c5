/*
 * Stand-in for AndEngine's TMXProperties (TMX extension), written for this project: the
 * properties of a map object or object group, in the order the map lists them.
 */
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXProperties<T extends TMXProperty> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;
}
