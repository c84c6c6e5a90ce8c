/*
 * The ejected-magazine effect that GameScene2.fire() takes from magazinePool and throws with its
 * RecycleModifier; reset() turns updates and visibility back on for reuse.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MagazineSprite extends Sprite {
	public final GameScene2 scene;
	public final float scale = 0.15F;
	public final RecycleModifier throwModifier;
	
	public MagazineSprite(GameScene2 scene2, VertexBufferObjectManager vertexBufferObjectManager) {
        // Reads scene2.magazineRegion here, so the sprite must be created after loadTextures()
        // extracts that region.
        super(0, 0, 35, 82.6F, scene2.magazineRegion, vertexBufferObjectManager);
        scene = scene2;
        setZIndex(15);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        throwModifier = new RecycleModifier(this, scene, 3);
    }
	
	@Override
	public final void reset() {
       setIgnoreUpdate(false);
       setVisible(true);
    }
}
