/*
 * Stand-in for AndEngine's TMXLayer (TMX extension), written for this project: a tile layer of
 * the map as a plain entity of the layer's size in pixels, its bottom-left corner at its parent's
 * origin. Tiles are neither decoded nor drawn.
 */
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
	TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
	}
}
