/*
 * A touch area in GameScene3 that returns the slide. On touch down, unless the scene is reloading,
 * it clears the scene's cocked and slide-locked flags. It then replays the slide's move from its
 * start to its end position at the scene's release speed, with the magazine sound.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс спрайта толкания затвора
public final class ResetMoveSprite extends Sprite {

    // Поля:
    public final GameScene3 owner;

    // Конструктор:
    public ResetMoveSprite(GameScene3 parentScene, float x, float y, float width, float height,
      TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, width, height, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии:
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Только если не идёт перезарядка:
        if (pSceneTouchEvent.isActionDown() && !owner.reloading) {
                // Возврат затвора:
                owner.cocked = false;
                owner.slideLocked = false;
                // reset takes duration, fromX, toX, fromY, toY, so the slide travels from
                // sliderStart to sliderEnd over releaseSpeed.
                owner.slideBack.reset(owner.releaseSpeed, owner.sliderStartX, owner.sliderEndX, owner.sliderStartY, owner.sliderEndY);
                // Unregistering first means a second tap before the move ends restarts the one
                // modifier instead of attaching it twice.
                owner.slide.unregisterEntityModifier(owner.slideBack);
                owner.slide.registerEntityModifier(owner.slideBack);
                // Звуковой эффект:
                if (owner.magazineSound != null) {
                    owner.magazineSound.play();
                }
        }
        // Touches are consumed even while reloading, when they do nothing.
        return true;
    }

    // Функция сглаживания текстур:
    @Override
    public void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        pGLState.enableDither(); // включаем дизеринг для лучшего сглаживания текстур
    }

}
