// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/** A rectangle showing a texture region (nothing is drawn). */
public class Sprite extends RectangularShape {
    public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT = new VertexBufferObjectAttributes();

    private final ITextureRegion textureRegion;
    private boolean flippedHorizontal, flippedVertical;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        // The vertex buffer object manager is ignored here, while AndEngine uses it to build the
        // sprite's vertex buffer.
        super(pX, pY, pWidth, pHeight);
        textureRegion = pTextureRegion;
    }

    public ITextureRegion getTextureRegion() { return textureRegion; }

    public boolean isFlippedHorizontal() { return flippedHorizontal; }

    /**
     * This only stores the flag, while AndEngine also updates the texture coordinates.
     */
    public void setFlippedHorizontal(boolean pFlipped) { flippedHorizontal = pFlipped; }

    public boolean isFlippedVertical() { return flippedVertical; }

    public void setFlippedVertical(boolean pFlipped) { flippedVertical = pFlipped; }
}
