/*
 * Stand-in for AndEngine's PathModifier, written for this project. The game names only its Path
 * type, so that is all this has.
 */
package org.andengine.entity.modifier;

/**
 * Here this is not a modifier and Path holds no points. AndEngine's PathModifier moves an entity
 * through the points added to its Path.
 */
public class PathModifier {
	public static class Path {
	}
}
