/*
 * Stand-in for AndEngine's RatioResolutionPolicy, written for this project: a ratio of width to
 * height. Nothing is rendered, so it is not kept.
 */
package org.andengine.engine.options.resolutionpolicy;

/**
 * Both ratios are ignored here; AndEngine's RatioResolutionPolicy uses them to size the view to
 * that ratio.
 */
public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
