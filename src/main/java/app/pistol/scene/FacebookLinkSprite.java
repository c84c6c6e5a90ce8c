/*
 * A main-menu sprite that opens a Facebook page when pressed. On touch down it uses the activity
 * held by the menu scene to send a view intent, preferring the Facebook app and falling back to a
 * browser link. The installed app's version code picks which app link is sent. Any failure to
 * start an activity is swallowed, and the click sound plays afterwards whether or not a page
 * opened.
 */
package app.pistol.scene;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Класс-спрайт перехода по ссылке на Facebook
public final class FacebookLinkSprite extends Sprite {

    // Поля:
    public final MainMenuScene owner;

    // Конструктор:
    public FacebookLinkSprite(MainMenuScene parentScene,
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
            try {
                // попытка открыть страницу в приложении Facebook:
                try {
                    // getPackageInfo throws NameNotFoundException when the Facebook app package is
                    // not installed, which sends control to the browser fallback below.
                    int versionCode = obj.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode; // считываем версию
                    // Version codes at or above this threshold get the facewebmodal link that
                    // wraps the page's web address. Lower versions take the profile link in the
                    // else branch.
                    if (versionCode >= 3002850) { // open main Facebook page
                        Uri n = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000000");
                        obj.startActivity(new Intent("android.intent.action.VIEW", n));
                    } else {
                        // открыть профиль в приложении, иначе в браузере:
                        try {
                            // The package lookup is repeated here. If it or the profile intent
                            // throws, the same page is opened as a plain web link instead.
                            obj.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("fb://profile/1000000000000000")));
                        }
                        catch (Exception e) {
                            obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
                        }
                    }
                }
                catch (PackageManager.NameNotFoundException e) {
                    // приложение Facebook не установлено - открываем в браузере:
                    try {
                        // If no activity can handle even the web link, the exception is dropped
                        // and the touch still goes on to play the sound.
                        obj.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/pages/ExampleStudio/1000000000000000")));
                    }
                    catch (Exception e1) {}
                }
            }
            catch (Exception e) {}
            // Звуковой эффект:
            if (owner.activity.soundEffect != null) {
                owner.activity.soundEffect.play();
            }
        }
        // The event is consumed for every action, but only touch down opens a link, so one tap
        // opens one page.
        return true;    // поглощаем ивент
    }

}
