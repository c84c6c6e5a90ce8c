/*
 * A pooled ammo sprite for GameScene9: 30 by 70.8 from ammoRegion at z 15, with culling on. It
 * scales and rotates around its center (15, 35.4), and owns its own PooledMoveModifier.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShellSprite4 extends Sprite {
    public final GameScene9 scene;
    public final float scale = 0.15f;
    public final PooledMoveModifier modifierHolder;

    public ShellSprite4(GameScene9 gameScene9, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, 30.0f, 70.799995f, gameScene9.ammoRegion, vertexBufferObjectManager);
        this.scene = gameScene9;
        setZIndex(15);
        setCullingEnabled(true);
        float width = getWidth() / 2.0f;
        float height = getHeight() / 2.0f;
        setScaleCenter(width, height);
        setRotationCenter(width, height);
        this.modifierHolder = new PooledMoveModifier(this, gameScene9, 5);
    }

    @Override
    public final void reset() {
        // Only updates and visibility are turned back on, so position and rotation carry over from
        // the sprite's last use.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
