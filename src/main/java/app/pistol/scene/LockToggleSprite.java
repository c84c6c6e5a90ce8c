package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-спрайт кнопки-тоггла блокировки
public final class LockToggleSprite extends Sprite {

    // Поля:
    public final GameScene2 owner;

    // Конструктор:
    public LockToggleSprite(GameScene2 parentScene, float x, float y, float width, float height,
                             TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // owner must be non-null, because each tap reads and writes its fields.
        super(x, y, width, height, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии:
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Each tap flips bonusStage, and this handler keeps leverSprite mirrored exactly when
        // bonusStage is true.
        if (pSceneTouchEvent.isActionDown()) {  // тап

            // Если режим был активирован - переключаемся в стандартный режим:
            if (owner.bonusStage) {
                // Отрисовываем изображение курка в обычном режиме:
                owner.leverSprite.setFlippedHorizontal(false);
                owner.bonusStage = false;
                MainActivity.logDebug("!locked");
            }
            // Если режим не был активирован - активируем его:
            else {
                owner.leverSprite.setFlippedHorizontal(true);
                owner.bonusStage = true;
                MainActivity.logDebug("locked");
            }
            // Звуковой эффект:
            if (owner.activity.soundEffect != null) {
                // The sound plays on both branches whenever soundEffect is loaded.
                owner.activity.soundEffect.play();
            }
        }
        // Move and up events are swallowed too, so nothing underneath receives them.
        return true;    // поглощаем ивент
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
