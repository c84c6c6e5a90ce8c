/*
 * A 35x82.6 effect sprite on GameScene3's shellRegion at z-index 15, with culling on and centred
 * pivots, carrying one PooledMoveModifier of kind 2; reset() turns updates and visibility back on.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ShellSprite2 extends Sprite {
	public final GameScene3 scene;
	public final float scale = 0.15F;
	public final PooledMoveModifier trigger;
	
	public ShellSprite2(GameScene3 scene2, VertexBufferObjectManager vertexBufferObjectManager) {
        // Reads scene2.shellRegion, so that region must exist before construction.
        super(0, 0, 35, 82.6F, scene2.shellRegion, vertexBufferObjectManager);
        scene = scene2;
        setZIndex(15);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        trigger = new PooledMoveModifier(this, scene, 2);
    }
	
	@Override
	public final void reset() {
       setIgnoreUpdate(false);
       setVisible(true);
    }
}
