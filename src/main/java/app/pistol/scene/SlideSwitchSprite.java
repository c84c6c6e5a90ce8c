package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-слайдер перезарядки
public final class SlideSwitchSprite extends Sprite {

    // Поля:
    public final LevelScene owner;

    // Конструктор:
    public SlideSwitchSprite(LevelScene parentScene, float x, float y, float width, float height,
            TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // owner must be non-null, because every touch reads owner.reloading before anything else.
        super(x, y, width, height, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии (движении вправо-влево слайдера)
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // При нажатии:
        if (pSceneTouchEvent.isActionDown() && !owner.reloading) {
            // The finger's down position becomes the anchor for the first move delta. While
            // reloading, the previous anchor is kept.
            owner.elapsedTime = pSceneTouchEvent.getX();    // определяем начальную Х-координату для дельты перемещения
        }
        // При движении:
        if (pSceneTouchEvent.isActionMove() && !owner.reloading) {
            float oldX = owner.elapsedTime; // считываем изначально сохранённую Х-координату
            float savedX = pSceneTouchEvent.getX(); // сохраняем текущую Х-координату
            float deltaX = savedX - oldX;   // считываем Х-координату и сравниваем с предыдущей Х-координатой
            // Position is read from owner.triggerSprite, not this sprite, and cast, so
            // triggerSprite must be a SlideSwitchSprite. Example: slider at 100, anchor 200,
            // finger at 230 gives 130 before clamping.
            float newSliderX = ((SlideSwitchSprite)owner.triggerSprite).getX() + deltaX;    // прибавляем дельту к текущей Х-координате курка

            // Определяем и фиксируем границы хода слайдера:
            if (newSliderX < owner.triggerStartX) newSliderX = owner.triggerStartX;
            // Clamped to the triggerStartX..triggerEndX range, so an end still counts as reached
            // when the finger overshoots it.
            if (newSliderX > owner.triggerEndX) newSliderX = owner.triggerEndX;

            // Ход курка вправо:
            if (owner.shotCounter == 0 && newSliderX >= owner.triggerEndX && !owner.triggerPending) {
                // Cocking needs shotCounter 0 at the right end and the return needs 1, so each
                // stroke fires one sound per end.
                owner.shotCounter = 1;  // взвод курка
                // Звук взвода курка:
                if (owner.reloadSound1 != null) {
                    owner.reloadSound1.play();
                }
                MainActivity.logDebug("1");
            }

            // Ход курка влево:
            if (owner.shotCounter == 1 && newSliderX <= owner.triggerStartX && !owner.triggerPending) {
                // Returning to the start after cocking ends the cycle. While triggerPending stays
                // set, neither branch fires again.
                owner.shotCounter = 0;
                owner.reloading = false;
                owner.triggerPending = true;
                // Звук возврата слайдера:
                if (owner.reloadSound2 != null) {
                    owner.reloadSound2.play();
                }
                MainActivity.logDebug("0");
            }

            ((SlideSwitchSprite)owner.triggerSprite).setX(newSliderX);  // перемещаем слайдер курка на вычисленные координаты
            // Re-anchoring on every move keeps the delta incremental. The raw finger X is stored
            // even when clamped, so dragging back from past an end moves the slider at once.
            owner.elapsedTime = pSceneTouchEvent.getX();    // сохраняем текущую отметку координаты
        }
        // Every event is consumed, including while reloading.
        return true;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
