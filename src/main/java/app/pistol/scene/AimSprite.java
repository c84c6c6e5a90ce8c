package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Touch area over the barrel's place while the cylinder is swung out (SwipeSprite parks it there):
 * a press swings the cylinder back in, puts the barrel back and ends the jam.
 */
public final class AimSprite extends Sprite {
    public final PistolScene scene;

    public AimSprite(PistolScene scene, float x, float y, float w, float h, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, w, h, region, vbo);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        if (event.isActionDown() && scene.isJammed) {
            scene.isJammed = false;
            scene.barrelSprite.setY(scene.pivotY);
            scene.cylinderSprite.setY(5000);
            setY(5000);
            if (scene.loadSound2 != null) scene.loadSound2.play();
        }
        return true;
    }
}
