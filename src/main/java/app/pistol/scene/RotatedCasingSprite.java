/*
 * A pooled 41.25 by 25 sprite using the scene's flashRegion, turned upside down about its centre.
 * It owns a mode-6 RecycleModifier that hides it and returns it to the pistol scene's bulletPool,
 * and reset() makes it active and visible again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class RotatedCasingSprite extends Sprite {
    public final PistolScene owner;

    public final RecycleModifier recycleModifier;
    public final float scale;

    public RotatedCasingSprite(PistolScene scene, VertexBufferObjectManager gameActivityVertexBufferObjectManager) {
        super(0, 0, 41.25f, 25.0f, scene.flashRegion, gameActivityVertexBufferObjectManager);
        this.owner = scene;

        scale = 0.15f;

        setZIndex(0);

        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        // Rotation turns about the centre set just above, so -180 degrees flips the image in place
        // instead of swinging it around a corner.
        setRotation(-180.0f);

        recycleModifier = new RecycleModifier(this, owner, 6);
    }

    @Override
    public final void reset() {
        // Only updating and visibility are restored; the -180 rotation and the position stay as
        // they were.
        this.setIgnoreUpdate(false);
        this.setVisible(true);
    }
}
