package app.pistol.scene;

import app.game.scene.BaseGameScene;
import app.game.scene.GameLevel;
import app.game.scene.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.RotationModifier;

// Класс пошагового модификатора анимации вращения
public final class RotationStepModifier extends RotationModifier {

    // Поля:
    public final int mode;
    /**
     * Stored as BaseGameScene. Each mode casts it to a different scene type, so a mode used with a
     * non-matching scene throws ClassCastException.
     */
    public final BaseGameScene owner;

    // Конструктор:
    public RotationStepModifier(BaseGameScene gs, int i) {
        // Zero placeholders; duration and angles come from reset().
        super(0, 0, 0);
        this.mode = i;
        this.owner = gs;
    }

    /**
     * Mode 1 zeroes the hammer and trigger rotation, clears isAnimating and inverts the barrel's
     * vertical flip, so two finished runs restore the original orientation.
     */
    @Override
    public void onModifierFinished(final IEntity pItem) {
        // Modes 0, 2 and default share one pattern. Unregister the move modifier first so it is
        // not attached twice, reset it to 0.2 s ending 300 units lower on both axes, then attach
        // it again. Example: start 500, 400 moves to 200, 100.
        switch (mode) {
            // 0 - Финальный этап вращения
            case 0:
                // Запуск модификатора:
                super.onModifierFinished(pItem);
                // Обнуляем текущую анимацию:
                ((GameScene6)owner).rotatingLever.unregisterEntityModifier(((GameScene6)owner).moveC);
                // Сброс модификатора смещения:
                ((GameScene6)owner).moveC.reset(0.2f, ((GameScene6)owner).leverStartX, ((GameScene6)owner).leverStartX - 300, ((GameScene6)owner).leverStartY, ((GameScene6)owner).leverStartY - 300);
                // Запуск модификатора смещения:
                ((GameScene6)owner).rotatingLever.registerEntityModifier(((GameScene6)owner).moveC);
                break;
            // 1 - Финальный этап общей анимации пистолета
            case 1:
                // Запуск модификатора:
                super.onModifierFinished(pItem);
                // Возврат в исходное угловое положение курка и молотка:
                ((PistolScene)owner).hammerSprite.setRotation(0f);
                ((PistolScene)owner).triggerSprite.setRotation(0f);
                // Флаг анимации
                ((PistolScene)owner).isAnimating = false;
                // Отражаем ствол по вертикали:
                if (((PistolScene)owner).barrelSprite.isFlippedVertical())
                    ((PistolScene)owner).barrelSprite.setFlippedVertical(false);
                else
                    ((PistolScene)owner).barrelSprite.setFlippedVertical(true);
                break;
            // 2 - Финальный этап вращения
            case 2:
                // Запуск модификатора:
                super.onModifierFinished(pItem);
                // Обнуляем текущую анимацию:
                ((GameScene)owner).movingLayer.unregisterEntityModifier(((GameScene)owner).fallModifier);
                // Сброс модификатора смещения:
                ((GameScene)owner).fallModifier.reset(0.2f, ((GameScene)owner).spanX, ((GameScene)owner).spanX - 300, ((GameScene)owner).spanY, ((GameScene)owner).spanY - 300);
                // Запуск модификатора смещения:
                ((GameScene)owner).movingLayer.registerEntityModifier(((GameScene)owner).fallModifier);
                break;
            // По умолчанию:
            default:
                // Запуск модификатора:
                super.onModifierFinished(pItem);
                // Обнуляем текущую анимацию:
                ((GameLevel)owner).topPanel.unregisterEntityModifier(((GameLevel)owner).moveOut);
                // Сброс модификатора смещения:
                ((GameLevel)owner).moveOut.reset(0.2f, ((GameLevel)owner).endX, ((GameLevel)owner).endX - 300, ((GameLevel)owner).endY, ((GameLevel)owner).endY - 300);
                // Запуск модификатора смещения:
                ((GameLevel)owner).topPanel.registerEntityModifier(((GameLevel)owner).moveOut);
                break;
        }
    }

    @Override
    public void onModifierStarted(final IEntity pItem) {
        switch (mode) {
            case 0:
                super.onModifierStarted(pItem);
                break;
            // Основной этап общей анимации пистолета:
            case 1:
                // Запуск модификатора:
                super.onModifierStarted(pItem);
                // Флаг анимации
                ((PistolScene)owner).isAnimating = true;
                // isAnimating stays true from a mode-1 start until that modifier finishes.
                break;
            case 2:
                super.onModifierStarted(pItem);
                break;
            // По умолчанию:
            default:
                super.onModifierStarted(pItem);
                break;
        }
    }

}
