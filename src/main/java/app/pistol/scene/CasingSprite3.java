/*
 * A pooled 10 by 46.4 sprite drawn with the scene's buttonRegion. It carries its own mode-0
 * RecycleModifier, which hides it and returns it to the scene's bulletPool when finished, and
 * reset() undoes that hiding when the sprite is reused.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class CasingSprite3 extends Sprite {
    public final GameScene11 owner;

    public final RecycleModifier recycleModifier;
    public final float scale;

    public CasingSprite3(GameScene11 scene, VertexBufferObjectManager gameActivityVertexBufferObjectManager) {
        super(0, 0, 10, 46.4f, scene.buttonRegion, gameActivityVertexBufferObjectManager);
        this.owner = scene;

        scale = 0.15f;

        setZIndex(0);

        setCullingEnabled(true);
        // Scaling and rotation pivot on the centre, at 5 by 23.2, so transforms keep the sprite's
        // middle in place.
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);

        recycleModifier = new RecycleModifier(this, owner, 0);
    }

    @Override
    public final void reset() {
        this.setIgnoreUpdate(false);
        this.setVisible(true);
    }
}
