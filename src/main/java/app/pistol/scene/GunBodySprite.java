/*
 * Sprite of size 180 by 97.2 on the activity's sharedRegion that SpritePool6 creates for type 1.
 * Each one owns a PooledMoveModifier built with code 15 and an AlphaFadeModifier built with code
 * 5. The pool calls reset on obtain, which turns updates and visibility back on.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GunBodySprite extends Sprite {

    public final MenuScene owner;
    public final float scale;
    public final PooledMoveModifier child;
    public final AlphaFadeModifier arm;

    public GunBodySprite(MenuScene scene, VertexBufferObjectManager vbo) {
        super(0.0F, 0.0F, 180.0F, 97.200005F, scene.activity.sharedRegion, vbo);
        owner = scene;
        scale = 0.2F;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        setRotationCenter(getWidth() / 2.0F, getHeight() / 2.0F);
        child = new PooledMoveModifier(this, scene, 15);
        arm = new AlphaFadeModifier(this, scene, 5);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
