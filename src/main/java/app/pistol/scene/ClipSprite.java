/*
 * A pooled sprite, 80 by 43.2, using the activity's smokeTexture at z-index 9. It carries a
 * PooledMoveModifier (10) for motion and an AlphaFadeModifier (3) for fading, and reset brings it
 * back after a recycle.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ClipSprite extends Sprite {

    public final GameScene4 scene;
    public final PooledMoveModifier effect;
    public final AlphaFadeModifier pulse;
    public final float scaleFactor;


    public ClipSprite(final GameScene4 scene, final VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0, 0, 80f, 43.2f, scene.activity.smokeTexture, vertexbufferobjectmanager);
        this.scene = scene;
        scaleFactor = 0.16f;
        setZIndex(9);
        // With culling on, the engine skips drawing the sprite while it is outside the camera
        // view.
        setCullingEnabled(true);
        setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
        setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
        this.effect = new PooledMoveModifier(this, scene, 10);
        this.pulse = new AlphaFadeModifier(this, scene, 3);
    }

    @Override
    public final void reset() {
        // This reverses what SpritePool2 does on recycle: updates resume and the sprite is shown
        // again.
        setIgnoreUpdate(false);
        setVisible(true);
    }

}
