/*
 * A 120 by 64.8 popup sprite using the activity's smoke region, at z 9, scaled and rotated about
 * its center, carrying a RecycleModifier (code 9) and an AlphaFadeModifier (code 14).
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PopupSprite extends Sprite {
    public final LevelScene scene;
    public float moveSpeed = 0.15f;
    public final RecycleModifier scaleModifier;
    public final AlphaFadeModifier rotateModifier;

    public PopupSprite(LevelScene scene, VertexBufferObjectManager manager) {
        super(0.0f, 0.0f, /* Width */120.0f, /* Height */64.8f, scene.gameActivity.smokeRegion, manager);
        this.scene = scene;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2f, getHeight() / 2f);
        setRotationCenter(getWidth() / 2f, getHeight() / 2f);
        this.scaleModifier = new RecycleModifier(this, scene, 9);
        this.rotateModifier = new AlphaFadeModifier(this, scene, 14);
    }

    /**
     * Skips super, so reuse only turns updates and drawing back on; position, scale, rotation,
     * alpha and modifiers stay as last left.
     */
    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
