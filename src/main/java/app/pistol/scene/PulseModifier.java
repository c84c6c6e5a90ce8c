/*
 * Scale modifiers that make the two main-menu buttons pulse between 0.8 and 0.9 scale. When one
 * finishes, it resets a partner modifier held by the menu scene and registers it on the same
 * button, so each button keeps alternating shrink and grow with no end. The mode picks the
 * partner: mode 0 starts effect1 and mode 1 starts effect0 on the play button. Mode 2 starts
 * effect3 and any other mode starts effect2 on the second button.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

// Модификатор пульсации кнопок главного меню
public final class PulseModifier extends ScaleModifier {

    // Поля:
    public final MainMenuScene owner;
    public final int mode;

    // Конструктор:
    public PulseModifier(MainMenuScene parent, int i) {
        // Duration and scales start at zero, so reset must give real values before the modifier is
        // first registered.
        super(0, 0, 0);
        this.mode = i;
        this.owner = parent;
    }

    // По завершении запускает обратную фазу пульсации
    @Override
    public void onModifierFinished(final IEntity pItem) {
        switch (mode) {

            // Уменьшение кнопки игры:
            case 0:
                // reset takes duration, then from and to for X and Y. Here that is a half-second
                // shrink from 0.9 to 0.8 on both axes.
                owner.effect1.reset(0.5f, 0.9f, 0.8f, 0.9f, 0.8f);
                owner.playButton.registerEntityModifier(owner.effect1);
                super.onModifierFinished(pItem);
                break;

            // Увеличение кнопки игры:
            case 1:
                // This is the opposite half-second step, growing the play button from 0.8 back to
                // 0.9.
                owner.effect0.reset(0.5f, 0.8f, 0.9f, 0.8f, 0.9f);
                owner.playButton.registerEntityModifier(owner.effect0);
                super.onModifierFinished(pItem);
                break;

            // Уменьшение второй кнопки:
            case 2:
                owner.effect3.reset(0.5f, 0.9f, 0.8f, 0.9f, 0.8f);
                owner.moreGamesButton.registerEntityModifier(owner.effect3);
                super.onModifierFinished(pItem);
                break;

            // Увеличение второй кнопки:
            default:
                // Every mode other than 0, 1 and 2 lands here and restarts the grow step on the
                // second button.
                owner.effect2.reset(0.5f, 0.8f, 0.9f, 0.8f, 0.9f);
                owner.moreGamesButton.registerEntityModifier(owner.effect2);
                super.onModifierFinished(pItem);
                break;
        }
    }

    @Override
    public void onModifierStarted(final IEntity pItem) {
        // Every branch only forwards to the parent, so no mode does anything extra when it starts.
        switch (mode) {
            case 0:
                // Запуск модификатора:
                super.onModifierStarted(pItem);
                break;

            case 1:
                // Запуск модификатора:
                super.onModifierStarted(pItem);
                break;

            case 2:
                // Запуск модификатора:
                super.onModifierStarted(pItem);
                break;

            default:
                // Запуск модификатора:
                super.onModifierStarted(pItem);
                break;
        }
    }

}
