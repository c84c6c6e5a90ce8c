/*
 * A tall, thin pooled sprite, 11 by about 51, from menuRegion8 at z-index 15. That is the highest
 * z-index of the three kinds SpritePool2 can build. It owns a PooledMoveModifier (11).
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HammerSprite2 extends Sprite {

    public final GameScene4 scene;
    public final PooledMoveModifier effect;
    public final float scaleFactor;


    public HammerSprite2(final GameScene4 scene, final VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0, 0, 11f, 51.039997f, scene.menuRegion8, vertexbufferobjectmanager);
        this.scene = scene;
        scaleFactor = 0.13f;
        setZIndex(15);
        setCullingEnabled(true);
        // Centring both pivots keeps scale and rotation effects anchored at the sprite's middle.
        setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
        setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
        this.effect = new PooledMoveModifier(this, scene, 11);
    }

    @Override
    public final void reset() {
        // After a recycle hid and froze it, this makes the sprite take part in updates and drawing
        // again.
        setIgnoreUpdate(false);
        setVisible(true);
    }

}
