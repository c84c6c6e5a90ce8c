/*
 * Sprite of size 29.76 by 8 on the scene's iconRegionAlt, at z-index 0 with culling on, that
 * SpritePool6 creates for type 0. Each one owns a PooledMoveModifier built with code 14, and reset
 * turns updates and visibility back on when the pool hands it out.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShellSprite5 extends Sprite {

    public final MenuScene owner;
    public final PooledMoveModifier child;
    public final float scale;

    public ShellSprite5(MenuScene scene, VertexBufferObjectManager vbo) {
        super(0.0F, 0.0F, 29.76F, 8.0F, scene.iconRegionAlt, vbo);
        owner = scene;
        scale = 0.1F;
        setZIndex(0);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        setRotationCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        child = new PooledMoveModifier(this, scene, 14);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
