/*
 * A 1200 by 1200 background sprite for GameScene6. It is placed at the caller's position and
 * enables dithering before it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс спрайта фона
public final class LargeBackgroundSprite extends Sprite {

    // Поля:
    public final GameScene6 owner;

    // Конструктор:
    public LargeBackgroundSprite(GameScene6 parentScene, float mX, float mY,
      TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // The size is fixed here at 1200 square; only the position comes from the caller.
        super(mX, mY, 1200f, 1200f, textureRegion, vbom);
        this.owner = parentScene;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
