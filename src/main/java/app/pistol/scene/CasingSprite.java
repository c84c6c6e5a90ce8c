/*
 * A 30x30 pooled sprite drawn from the scene's casing region, turned -90 degrees about its center,
 * kept at z 0 and holding one PooledMoveModifier (code 0) that is reset for each launch.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CasingSprite extends Sprite {
    public final GameScene3 scene;
    public final float moveSpeed;
    public final PooledMoveModifier moveModifier;

    public CasingSprite(GameScene3 scene, VertexBufferObjectManager manager) {
        super(0.0f, 0.0f, /* Width */30.0f, /* Height */30.0f, scene.casingRegion, manager);
        this.scene = scene;
        this.moveSpeed = 0.15f;
        setZIndex(0);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2f, getHeight() / 2f);
        setRotationCenter(getWidth() / 2f, getHeight() / 2f);
        setRotation(-90.0f);
        this.moveModifier = new PooledMoveModifier(this, scene, 0);
    }

    /**
     * Skips super, so reuse only turns updates and drawing back on; position, rotation, scale and
     * modifiers keep their last values.
     */
    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
