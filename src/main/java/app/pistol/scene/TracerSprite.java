/*
 * Small 18.6 by 5 sprite for a LevelScene, drawn with the scene's smoke region at z-index 0 and
 * centred for scaling and rotation; its reset undoes the hiding done when a mode 0 pool recycles
 * it.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class TracerSprite extends Sprite {
    public final LevelScene owner;

    public TracerSprite(LevelScene Ls, VertexBufferObjectManager manager) {
        super(0f, 0f, 18.600000381f, 5f, Ls.smokeRegion, manager);
        this.owner = Ls;
        setZIndex(0);
        setCullingEnabled(true);
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        new PooledMoveModifier(this, Ls, 6);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
