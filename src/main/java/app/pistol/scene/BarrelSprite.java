/*
 * A small pooled sprite, 29.76 by 8, cut from the scene's menuRegion9 at z-index 0, with centred
 * pivots and its own PooledMoveModifier built with the value 9. Its reset undoes the pool's
 * recycle step so the sprite is updated and visible again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BarrelSprite extends Sprite {

    public final GameScene4 scene;
    public final PooledMoveModifier effect;
    public final float scaleFactor;


    public BarrelSprite(final GameScene4 scene, final VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0, 0, 29.76f, 8, scene.menuRegion9, vertexbufferobjectmanager);
        this.scene = scene;
        scaleFactor = 0.1f;
        setZIndex(0);
        setCullingEnabled(true);
        // Centred pivots make later scaling and rotation turn the sprite about its middle instead
        // of its top-left corner.
        setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
        setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
        this.effect = new PooledMoveModifier(this, scene, 9);
    }

    @Override
    public final void reset() {
        // This mirrors SpritePool2's recycle step, which sets ignore-update and hides the sprite.
        setIgnoreUpdate(false);
        setVisible(true);
    }

}
