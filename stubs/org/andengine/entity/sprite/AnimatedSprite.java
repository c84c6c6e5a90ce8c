// Stand-in for AndEngine (org.andengine), written from the game's calls; not the real library.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite showing one tile of a tiled region. */
public class AnimatedSprite extends Sprite {
    private int currentTileIndex;

    public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public int getCurrentTileIndex() { return currentTileIndex; }

    public void setCurrentTileIndex(int pTileIndex) { currentTileIndex = pTileIndex; }
}
