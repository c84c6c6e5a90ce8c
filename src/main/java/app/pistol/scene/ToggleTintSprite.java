/*
 * A vibration switch for LevelScene. Touch down flips the activity's vibration setting and greys
 * the sprite when off or restores full colour when on. It then saves preferences, plays the click
 * sound and refreshes the scene's indicators.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-спрайт тоггла вибрации
public final class ToggleTintSprite extends Sprite {

    // Поля:
    public final LevelScene owner;

    // Конструктор:
    public ToggleTintSprite(LevelScene parentScene, float offsetY,
                                 TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // Fixed at x 80 and 60 by 60; the caller sets only the vertical offset.
        super(80, offsetY, 60, 60, textureRegion, vbom);
        this.owner = parentScene;
    }

    // При нажатии:
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {  // нажатие
            // The tint changes only on a tap. The constructor sets no colour, so the sprite starts
            // in its texture's own colours whatever the saved setting is.
            if (owner.activity.vibrationEnabled) {  // вибрация включена
                owner.activity.vibrationEnabled = false;    // отключаем вибрацию
                owner.stopVibration();  // немедленно останавливаем вибрацию
                setColor(0.5f,0.5f,0.5f);   // обесцвечиваем спрайт
            } else {
                 owner.activity.vibrationEnabled = true; // включаем вибрацию
                 setColor(1, 1, 1);    // возвращаем настоящие цвета
             }
             // The new setting is saved on every toggle, before the sound and indicator refresh.
             owner.activity.savePreferences();   // сохраняем настройки
             if (owner.activity.soundEffect != null)
                 owner.activity.soundEffect.play();
             // обновляем индикаторы:
             owner.refreshIndicators();
        }
        return true;    // поглощение нажатия
    }

}
