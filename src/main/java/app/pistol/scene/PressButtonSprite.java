/*
 * A press button for GameScene3. Touch down calls the scene's fire, and lifting or cancelling the
 * touch calls its onInit. Dithering is enabled before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-спрайт кнопки-тапа
public final class PressButtonSprite extends Sprite {

    // Поля:
    public final GameScene3 owner;

    // Конструктор:
    public PressButtonSprite(GameScene3 parentScene, float x, float y, float width, float height,
                             TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, width, height, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии:
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // При нажатии:
        if (pSceneTouchEvent.isActionDown()) {
            // Fires once per touch down; move events while held are consumed but trigger nothing.
            owner.fire(); // выстрел
        }
        // При отпускании:
        else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()){
            // Up and cancel share one path, so a gesture cut off by the system still returns the
            // scene through onInit.
            owner.onInit();
        }
        // Every touch action, moves included, is reported as handled.
        return true;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
