/*
 * A 150x81 effect sprite for GameScene3 on the activity's shared spriteRegion, at z-index 9, with
 * culling on and scale and rotation centred. It carries a PooledMoveModifier of kind 1 and an
 * AlphaFadeModifier of kind 0, and reset() turns updates and visibility back on.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class HammerSprite extends Sprite {
	public final GameScene3 scene;
	public final float scale = 0.15F;
	public final PooledMoveModifier trigger;
	public final AlphaFadeModifier slide;
	
	public HammerSprite(GameScene3 scene2, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0, 0, 150, 81, scene2.activity.spriteRegion, vertexBufferObjectManager);
        scene = scene2;
        setZIndex(9);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        trigger = new PooledMoveModifier(this, scene, 1);
        slide = new AlphaFadeModifier(this, scene, 0);
    }
	
	@Override
	public final void reset() {
       setIgnoreUpdate(false);
       setVisible(true);
    }
}
