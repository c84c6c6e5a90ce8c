/*
 * A fire pad for a LevelScene. Touch down asks the scene to fire a shot, and lifting or cancelling
 * the touch calls the scene's onInit. Dithering is switched on before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс кнопки стрельбы
public final class ActionPadSprite extends Sprite {

    // Поля:
    public final LevelScene owner;

    // Конструктор:
    public ActionPadSprite(LevelScene parentScene, float x, float y, float width, float height,
          TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, width, height, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии:
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Only down, up and cancel are acted on. Move events fall through untouched, so holding or
        // dragging on the pad fires once per press, not repeatedly.
        if (pSceneTouchEvent.isActionDown()) {
            // Стрельба:
            owner.fireShot();
        } else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            // Возврат обработчика событий:
            owner.onInit();
        }
        // Every touch is reported as handled, including moves that neither branch used, so the
        // scene stops looking for other touch areas under it.
        return true;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is enabled after the parent's preDraw has prepared GL state, so it is active
        // for this sprite's own draw call.
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }
}
