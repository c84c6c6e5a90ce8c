/*
 * A sprite at the origin with caller-chosen width, height and region, holding its GameScene3 and
 * adding no behaviour of its own to Sprite.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PlainSprite extends Sprite {
    public final GameScene3 owner;

    public PlainSprite(GameScene3 scene, float width, float height,
                       TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, width, height, region, vertexBufferObjectManager);
        this.owner = scene;
    }
}
