/*
 * Sprite of fixed size 11 by 51.04, built from the owner scene's helpRegion, that scales and
 * rotates around its center and is paired with a PooledMoveModifier created with this sprite, the
 * scene and 24.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
//Custom Sprite class
//
public final class EffectSprite extends Sprite {
    
    public final float scale;    
    public final PooledMoveModifier particles;    
    public final GameScene owner;
    
    public EffectSprite(
        final GameScene owner,
        final VertexBufferObjectManager pVertexBufferObject)
    {
        super(0, 0, 11, 51.039997f, owner.helpRegion, pVertexBufferObject);
        this.owner = owner;
        
        scale = 0.15f;
        setZIndex(15);
        setCullingEnabled(true);
        setScaleCenter(getWidth()/2f, getHeight()/2f);
        setRotationCenter(getWidth()/2f, getHeight()/2f);
        particles = new PooledMoveModifier(this, owner, 24);
        
    }
    
    /**
     * Only re-enables updates and visibility; the base reset is not called, so position, rotation
     * and scale set earlier are kept.
     */
    @Override
    public void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
    
}
