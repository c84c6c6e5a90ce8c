/*
 * Overlay sprite for the pistol scene, 130 by 70.2 units, drawn at z-index 9 with scaling and
 * rotation about its centre, and owning two modifiers built against itself and the scene.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OverlaySprite extends Sprite {
    public final float speed = 0.2f;
    public final RecycleModifier fadeModifier;
    public final PistolScene owner;
    public final AlphaFadeModifier pulseModifier;

    public OverlaySprite(PistolScene ps, VertexBufferObjectManager manager) {
        super(0f, 0f, 130f, 70.200005f, ps.activity.overlayRegion, manager);
        this.owner = ps;
        setZIndex(9);
        setCullingEnabled(true);
        // Centres come from the final size, so the 130 wide sprite scales and rotates about x 65.
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        this.fadeModifier = new RecycleModifier(this, ps, 7);
        this.pulseModifier = new AlphaFadeModifier(this, ps, 13);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
