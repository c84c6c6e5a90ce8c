/*
 * Pooled 33.48 by 9 sprite drawn with effects.buttonGlowRegion. It carries its own move modifier,
 * so the pool can relaunch it without allocating a new one.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Пул‑спрайт пули/эффектов.
 */
public final class BulletSprite4 extends Sprite {
    public final GameScene11 effects;
    public final float fadeScale;
    public final PooledMoveModifier moveModifier;

    public BulletSprite4(
        final GameScene11 effects,
        final VertexBufferObjectManager vbo) {
        super(0, 0, 33.48f, 9, effects.buttonGlowRegion, vbo);

        this.effects = effects;

        fadeScale = 0.15f;

        setZIndex(0);
        setCullingEnabled(true);

        // Pivots at the centre, 16.74 by 4.5, so scaling and rotation keep the sprite in place.
        setScaleCenter(getWidth() / 2f, getHeight() / 2f);
        setRotationCenter(getWidth() / 2f, getHeight() / 2f);

        moveModifier = new PooledMoveModifier(this, effects, 28);
    }

    @Override
    public final void reset() {
        // Undoes the recycle step of ItemPool kind 0, which hides the sprite and stops its
        // updates.
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
