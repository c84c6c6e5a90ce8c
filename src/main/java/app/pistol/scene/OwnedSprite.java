/*
 * Sprite placed at (0, 0) with a caller-given size and region that keeps a reference to the
 * GameScene6 it belongs to.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

//
//Custom Sprite class placed at the origin
//
public final class OwnedSprite extends Sprite {
    
    public final GameScene6 owner;
    
    public OwnedSprite(
        final GameScene6 owner,
        final float pWidth,
        final float pHeight,
        final TextureRegion pTextureRegion,
        final VertexBufferObjectManager pVertexBufferObject)
    {
        super(0, 0, pWidth, pHeight, pTextureRegion, pVertexBufferObject);
        this.owner = owner;
    }
     
}
