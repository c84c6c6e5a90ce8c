/*
 * A pooled cartridge sprite, 120 by 64.8, that scales and rotates about its middle and carries two
 * effect modifiers built once for its lifetime. SpritePool3 hides it and stops its updates on
 * recycle, and reset undoes only that.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BulletSprite extends Sprite {
    public final GameScene7 owner;

    public final RecycleModifier flashEffect;
    public final AlphaFadeModifier smokeEffect;

    public final float pulseScale = 0.15f;

    public BulletSprite(final GameScene7 owner,
                        final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(0, 0,
                120.0f,
                64.8f,
                owner.activity.cartridgeRegion, pVertexBufferObjectManager);
        this.owner = owner;

        setZIndex(9);
        setCullingEnabled(true);

        // The centre is (60, 32.4), so scaling and rotation happen in place instead of about the
        // top-left corner.
        setScaleCenter(getWidth() / 2f, getHeight() / 2f);
        setRotationCenter(getWidth() / 2f, getHeight() / 2f);

        flashEffect = new RecycleModifier(this, owner, 4);
        smokeEffect = new AlphaFadeModifier(this, owner, 12);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
