/*
 * Keeps a reference to its PistolScene and adds no behaviour of its own. The texture region is
 * drawn stretched or shrunk to the requested width and height.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Sprite created at the origin with the given size.
public final class SizedSprite extends Sprite {
    public final PistolScene owner;
    public SizedSprite(PistolScene owner, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager manager) {
        super(0, 0, width, height, textureRegion, manager);
        this.owner = owner;
    }
}
