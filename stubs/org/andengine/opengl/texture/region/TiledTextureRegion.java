/*
 * Stand-in for AndEngine's TiledTextureRegion, written for this project: an image split into
 * columns and rows of equal tiles, numbered row by row from the top-left. Its width and height are
 * one tile's.
 */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mImageWidth;
	private final float mImageHeight;
	private final int mTileColumns;
	private final int mTileRows;
	private final String mFileName;

	public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pImageWidth, final float pImageHeight, final int pTileColumns, final int pTileRows, final String pFileName) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mImageWidth = pImageWidth;
		mImageHeight = pImageHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
		mFileName = pFileName;
	}

	@Override
	public float getWidth() {
		return mImageWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mImageHeight / mTileRows;
	}

	@Override
	public String getFileName() {
		return mFileName;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mImageWidth, mImageHeight, mTileColumns, mTileRows, mFileName);
	}
}
