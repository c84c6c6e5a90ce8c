/*
 * Pooled sprite, 120 by 64.8, drawn with the activity's casing region at z-index 9. It is culled
 * when off camera and scales and rotates about its centre. It builds its move and alpha modifiers
 * once, and reset() re-enables updates and shows it so a recycled item is live again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PoolSprite extends Sprite {
    public final LevelScene owner;
    
    public float targetScale = 0.15f;
    
    public final PooledMoveModifier moveModifier;
    public final AlphaFadeModifier alphaModifier;
    
    public PoolSprite(LevelScene owner, VertexBufferObjectManager vertexBufferManager) {
        super(0, 0, 120, 64.8f, owner.activity.casingRegion, vertexBufferManager);
        this.owner = owner;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        moveModifier = new PooledMoveModifier(this, owner, 7);
        alphaModifier = new AlphaFadeModifier(this, owner, 2);
    }
    
    @Override
    public void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
