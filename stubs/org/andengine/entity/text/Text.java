// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A text whose width and height are measured with its font (nothing is drawn). */
public class Text extends RectangularShape {
    private final IFont font;
    private CharSequence text;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        font = pFont;
        setText(pText);
    }

    public CharSequence getText() { return text; }

    public void setText(CharSequence pText) {
        text = pText;
        float width = 0;
        String[] lines = pText.toString().split("\n", -1);
        for (String line : lines) width = Math.max(width, font.getTextWidth(line));
        setSize(width, lines.length * font.getLineHeight());
    }
}
