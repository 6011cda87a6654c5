/*
 * Stand-in for AndEngine's IResolutionPolicy, written for this project: how the render surface is
 * sized. Nothing is rendered, so it only names the choice.
 */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
