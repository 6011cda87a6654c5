/*
 * Stand-in for AndEngine's TMXProperties (TMX extension), written for this project: the
 * properties of a map object or object group, in the order the map lists them.
 */
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXProperties<T extends TMXProperty> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	public boolean containsTMXProperty(final String pName, final String pValue) {
		for (int i = 0; i < this.size(); i++) {
			final T property = this.get(i);
			if (property.getName().equals(pName) && property.getValue().equals(pValue)) {
				return true;
			}
		}
		return false;
	}
}
