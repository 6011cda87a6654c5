/*
 * Stand-in for AndEngine's Text, written for this project: a shape holding a string in a font.
 * Its size is estimated from the font size (0.6 of it per character, one size per line). Nothing
 * is drawn.
 */
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private CharSequence mText;

	/**
	 * pCharactersMaximum is ignored, so text of any length is accepted, unlike AndEngine's Text,
	 * which throws when the text needs more characters than that.
	 */
	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		int longestLine = 0;
		final String[] lines = pText.toString().split("\n", -1);
		for (final String line : lines) {
			longestLine = Math.max(longestLine, line.length());
		}
		setSize(longestLine * mFont.getSize() * 0.6f, lines.length * mFont.getSize());
	}
}
