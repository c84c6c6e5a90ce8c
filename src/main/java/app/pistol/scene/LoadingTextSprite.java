/*
 * Animates a loading label: after each 0.3 s of frame time it steps the owner's offsetY through 1,
 * 2, 3, 0 and rewrites the owner's input field with a string resource, followed by the string
 * built from that many D2_2.m calls with ".".
 */
package app.pistol.scene;

import org.andengine.opengl.font.Font;

public final class LoadingTextSprite extends ScaledText {
    public final MenuItemSprite owner;
    public final LevelSelectScene textHolder;

    public LoadingTextSprite(MenuItemSprite menuItemSprite, float f, String str, Font font, LevelSelectScene levelSelectScene) {
        super(menuItemSprite.scene.activity, f, 58.0f, str, font);
        this.owner = menuItemSprite;
        this.textHolder = levelSelectScene;
    }

    @Override
    public final void onManagedUpdate(float f) {
        MenuItemSprite menuItemSprite = this.owner;
        menuItemSprite.offsetX += f;
        // Time beyond 0.3 s is dropped rather than carried over, so one cycle of four steps takes
        // at least 1.2 s.
        if (menuItemSprite.offsetX >= 0.3f) {
            menuItemSprite.offsetX = 0.0f;
            menuItemSprite.offsetY += 1.0f;
            if (menuItemSprite.offsetY > 3.0f) {
                menuItemSprite.offsetY = 0.0f;
            }
            String str = "";
            for (int i = 0; i < menuItemSprite.offsetY; i++) {
                str = com.google.android.gms.internal.measurement.D2_2.m(str, ".");
            }
            menuItemSprite.inputField.setAlignedText(0, menuItemSprite.scene.activity.getResources().getString(2131624063) + str);
        }
        super.onManagedUpdate(f);
    }
}
