/*
 * A plain sprite at the origin with the given width, height and region, holding its GameScene10
 * owner and adding no behaviour of its own.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PanelSprite2 extends Sprite {
    public final GameScene10 owner;

    public PanelSprite2(final GameScene10 owner, final float width, final float height,
                        final TextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {

        super(0, 0, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = owner;

    }

}
