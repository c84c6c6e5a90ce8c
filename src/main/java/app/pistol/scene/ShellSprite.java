/*
 * A 30x30 sprite from GameScene2's shell region, turned -90 degrees about its center at z 0,
 * holding one RecycleModifier (code 1) that is reset for each launch.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShellSprite extends Sprite {
    public final GameScene2 scene;
    public final float moveSpeed;
    public final RecycleModifier moveModifier;

    public ShellSprite(GameScene2 scene, VertexBufferObjectManager manager) {
        super(0.0f, 0.0f, /* Width */30.0f, /* Height */30.0f, scene.shellRegion, manager);
        this.scene = scene;
        this.moveSpeed = 0.15f;
        setZIndex(0);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2f, getHeight() / 2f);
        setRotationCenter(getWidth() / 2f, getHeight() / 2f);
        setRotation(-90.0f);
        this.moveModifier = new RecycleModifier(this, scene, 1);
    }

    /**
     * Resets the state of the shell sprite.
     */
    @Override
    public final void reset() {
        // Only updates and visibility come back; position, rotation and modifiers keep their last
        // values.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
