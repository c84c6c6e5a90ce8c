/*
 * A main-menu sprite that, on touch down, asks the menu scene's activity to view an Instagram
 * profile web address, then plays the click sound if one is loaded.
 */
package app.pistol.scene;

import android.content.Intent;
import android.net.Uri;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-спрайт перехода по ссылке на Instagram
public final class InstagramLinkSprite extends Sprite {

    // Поля:
    public final MainMenuScene owner;

    // Конструктор:
    public InstagramLinkSprite(MainMenuScene parentScene,
        TextureRegion textureRegion, VertexBufferObjectManager vbom) {
        // Placed at the origin at the texture region's own size.
        super(0f, 0f, textureRegion, vbom);
        this.owner = parentScene; // установка родительской сцены
    }

    // Обработчик нажатия
    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        // Вызов функции родителя
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // При нажатии:
        if (pSceneTouchEvent.isActionDown()) {
            MainActivity obj = owner.activity;  // контекст активности
            try
            {
                // Any failure to start a viewer, such as no installed app able to handle the link,
                // is caught and ignored so the tap cannot crash the menu.
                obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/examplestudio")));
            }
            catch (Exception e)
            {
            }
            // Звуковой эффект:
            if (owner.activity.soundEffect != null) {
                // The sound plays even when opening the link failed, because the catch above lets
                // control continue.
                owner.activity.soundEffect.play();
            }
        }
        // Every action is consumed, but only touch down opens the link.
        return true;    // поглощаем ивент
    }

}
