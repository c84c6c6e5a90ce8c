/*
 * A sprite at the origin with the given width and height that keeps a reference to its scene and
 * adds no behaviour of its own.
 */
package app.game.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BackgroundSprite extends Sprite {

    public final GameLevel scene;

    public BackgroundSprite(final GameLevel scene, float w, float h, ITextureRegion texture, VertexBufferObjectManager vbo){
        super(0,0,w,h,texture,vbo);
        this.scene=scene;
    }

}
