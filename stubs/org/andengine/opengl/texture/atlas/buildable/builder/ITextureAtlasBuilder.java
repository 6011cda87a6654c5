/*
 * Stand-in for AndEngine's ITextureAtlasBuilder, written for this project: what places images on
 * an atlas. Nothing is packed here.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<T, A> {
	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
