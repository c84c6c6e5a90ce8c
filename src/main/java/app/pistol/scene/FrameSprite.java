/*
 * Plain sprite for GameScene11 placed at the origin with the given size and texture, keeping a
 * back-reference to its scene.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FrameSprite extends Sprite {

    public final GameScene11 scene;

    public FrameSprite(GameScene11 mActivity, float pWidth, float pHeight, TextureRegion pTextureRegion,
                       VertexBufferObjectManager pVertexBufferObjectManager) {
        // Position is fixed at (0, 0); callers choose only the size and the texture.
        super(0f, 0f, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }
}
