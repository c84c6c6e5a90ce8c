/*
 * A fixed background sprite for GameScene4. It is always 800 wide and sits at x 0, y 50, with only
 * its height chosen by the caller, and it enables dithering before it is drawn.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс спрайта фона
public final class BackgroundSprite extends Sprite {

    // Поля:
    public final GameScene4 owner;

    // Конструктор:
    public BackgroundSprite(GameScene4 parentScene, float mY,
          TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // The caller's mY is used as the height, not as a y position; the position is fixed at 0,
        // 50.
        super(0f, 50f, 800f, mY, textureRegion, vbom);
        this.owner = parentScene;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
