/*
 * A sprite 18.6 by 5 from GameScene5's gripRegion at z-index 0, with culling and centred pivots.
 * Its reset makes it updated and visible again after being hidden.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SightSprite extends Sprite {

    public final GameScene5 layer;

    public SightSprite(GameScene5 scene, final VertexBufferObjectManager vertexbufferobjectmanager) {
        super(0, 0, 18.6f, 5f, scene.gripRegion, vertexbufferobjectmanager);
        this.layer = scene;
        setZIndex(0);
        setCullingEnabled(true);
        // Centring the pivots keeps scaling and rotation about the sprite's middle.
        setScaleCenter(this.getWidth() / 2, this.getHeight() / 2);
        setRotationCenter(this.getWidth() / 2, this.getHeight() / 2);
        // Created for its side effects only; the instance is not kept
        new PooledMoveModifier(this, scene, 25);
    }

    @Override
    public final void reset() {
        // Undoes a hide-and-freeze step so the sprite is drawn and updated again.
        setIgnoreUpdate(false);
        setVisible(true);
    }

}
