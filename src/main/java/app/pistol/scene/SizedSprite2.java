/*
 * Plain sprite for GameScene2, placed at the origin with a width and height given by the caller
 * rather than taken from the region.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SizedSprite2 extends Sprite {
    public final GameScene2 owner;

    public SizedSprite2(GameScene2 gs, float width, float height, TextureRegion region, VertexBufferObjectManager manager) {
        super(0f, 0f, width, height, region, manager);
        this.owner = gs;
    }
}
