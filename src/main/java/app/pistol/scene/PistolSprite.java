/*
 * A sprite 18.6 by 5 units drawn with the level's smoke region. It is culled off screen and scales
 * and rotates about its centre. reset makes it visible and updating again.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PistolSprite extends Sprite {
	public final LevelScene scene;

	public PistolSprite(final LevelScene level, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(0, 0, 18.6f, 5f, level.smokeRegion, pVertexBufferObjectManager);
		this.scene = level;
		setZIndex(0);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        new RecycleModifier(this, level, 11);
    }
    
    @Override
    public void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
