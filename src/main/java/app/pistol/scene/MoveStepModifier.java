package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

// Класс пошагового модификатора анимации движения
public final class MoveStepModifier extends MoveModifier {

    // Поля:
    public final int mode;
    public final GameScene4 owner;

    // Конструктор:
    public MoveStepModifier(GameScene4 gs, int i) {
        // Zero placeholders; duration and path are set through reset() before use.
        super(0, 0, 0, 0, 0);
        this.mode = i;
        this.owner = gs;
    }

    @Override
    public void onModifierFinished(final IEntity pItem) {
        switch (mode) {
            // Завершение анимации тряски камеры:
            case 0:
                super.onModifierFinished(pItem);
                // The camera is restored every time, even when the start left it unshifted because
                // vibration was off.
                owner.activity.camera.set(0, 0, owner.cameraWidth, owner.cameraHeight); // обновляем параметры камеры
                break;

            // Завершить анимацию движения магазина:
            case 1:
                super.onModifierFinished(pItem);
                // Chains the next leg: the magazine goes back from magazineEnd to magazineStart
                // over releaseStrength.
                owner.stepMove2.reset(owner.releaseStrength, owner.magazineEndX, owner.magazineStartX, owner.magazineEndY, owner.magazineStartY);
                owner.magazineSprite.registerEntityModifier(owner.stepMove2);
                break;

            // Завершение анимации формирования магазина:
            case 2:
                super.onModifierFinished(pItem);
                // reloadingActive, raised when a mode-1 modifier starts, is lowered only when a
                // mode-2 modifier finishes.
                owner.reloadingActive = false;
                owner.triggerHeld = true;
                // The magazine is back in: a full load.
                owner.ammo = owner.magazineCapacity;
                owner.ammoDisplay = owner.ammo;
                break;

            // Завершение анимиции движения затвора:
            case 3:
                super.onModifierFinished(pItem);
                // Same chaining for the slider handle, back to its start over settleStrength.
                owner.stepMove4.reset(owner.settleStrength, owner.sliderEndX, owner.sliderStartX, owner.sliderEndY, owner.sliderStartY);
                owner.sliderHandleSprite.registerEntityModifier(owner.stepMove4);
                break;

            // Завершение анимации формирования затвора:
            case 4:
                super.onModifierFinished(pItem);
                // sliderMoving, raised when a mode-3 modifier starts, is lowered only here.
                owner.sliderMoving = false;
                owner.hammerCocked = true;
                break;

            // Завершение анимиции молотка:
            case 5:
                super.onModifierFinished(pItem);
                owner.stepMove5.reset(owner.hammerPullDurationSeconds, owner.hammerEndX, owner.hammerStartX, owner.hammerEndY, owner.hammerStartY);
                owner.hammerSprite.registerEntityModifier(owner.stepMove5);
                break;

            // По умолчанию:
            default:
                super.onModifierFinished(pItem);
                break;

        }
    }

    @Override
    public void onModifierStarted(final IEntity pItem) {
        switch (mode) {
            // Анимация тряски экрана при выстреле:
            case 0:
                super.onModifierStarted(pItem);
                if (owner.activity.vibrationEnabled) {
                    // Shake: shifts the view 2 units left while keeping its width. With
                    // cameraWidth 800, the bounds become -2 to 798.
                    owner.activity.camera.set(-2, 0, owner.cameraWidth - 2, owner.cameraHeight); // обновляем параметры камеры
                }
                break;

            // Анимация движения магазина:
            case 1:
                super.onModifierStarted(pItem);
                owner.reloadingActive = true;    // старт движения
                break;

            // Анимация формирования магазина:
            case 2:
                super.onModifierStarted(pItem);
                break;

            // Анимация движения затвора:
            case 3:
                super.onModifierStarted(pItem);
                owner.sliderMoving = true;
                break;

            // Анимация формирования затвора:
            case 4:
                super.onModifierStarted(pItem);
                break;

            // Анимация молотка:
            case 5:
                super.onModifierStarted(pItem);
                break;

            // По умолчанию:
            default:
                super.onModifierStarted(pItem);
                break;

        }
    }

}
