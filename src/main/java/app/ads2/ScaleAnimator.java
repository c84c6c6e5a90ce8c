/*
 * Scale modifier that, when it finishes, starts the next scale animation on the AdManager's
 * promoSubtitle. The mode decides which of the host's modifiers is rewound with reset and
 * registered, and with which duration and scale range; starting behaves the same in every mode.
 * Durations and scales are read from the host at the moment of finishing, so changes made to them
 * apply from the next step.
 */
package app.ads2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * Создает анимированное скалирование спрайта указанного рекламного баннера. В зависимости от режима
 * реализуются разные эффекты. По завершении анимации запускается следующая.
 */
public final class ScaleAnimator extends ScaleModifier {
    public final int mode;
    public final AdManager host;

    public ScaleAnimator(AdManager host, int mode) {
        // Created with zero duration and a scale range of 0 to 0; the second constructor differs
        // only in applying EaseCubicOut.
        super(0.0F, 0.0F, 0.0F);
        this.mode = mode;
        this.host = host;
    }

    public ScaleAnimator(AdManager host, EaseCubicOut easeCubicOut, int mode) {
        super(0.0F, 0.0F, 0.0F, easeCubicOut);
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onModifierStarted(IEntity iEntity) {
        switch (this.mode) {
            case 0: {
                super.onModifierStarted(iEntity);
                return;
            }
            case 1: {
                super.onModifierStarted(iEntity);
                return;
            }
            case 2: {
                super.onModifierStarted(iEntity);
                return;
            }
            case 3: {
                super.onModifierStarted(iEntity);
                return;
            }
            case 4: {
                super.onModifierStarted(iEntity);
                return;
            }
            default: {
                super.onModifierStarted(iEntity);
                return;
            }
        }
    }

    @Override
    public final void onModifierFinished(IEntity iEntity) {
        switch (this.mode) {
            case 0: {
                // Mode 0 rewinds showOnlineModifier to scale both axes from shrinkScale up to
                // baseScale over pulseStep. The reset is needed because a finished AndEngine
                // modifier does nothing when it is registered again.
                this.host.showOnlineModifier.reset(this.host.pulseStep, this.host.shrinkScale, this.host.baseScale,
                        this.host.shrinkScale, this.host.baseScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.showOnlineModifier);
                // The next modifier is registered before the superclass's finish handling and its
                // listeners run.
                super.onModifierFinished(iEntity);
                return;
            }
            case 1: {
                // Mode 1 is the reverse: it scales from baseScale down to shrinkScale over
                // pulseStep.
                this.host.showOfflineModifier.reset(this.host.pulseStep, this.host.baseScale, this.host.shrinkScale,
                        this.host.baseScale, this.host.shrinkScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.showOfflineModifier);
                super.onModifierFinished(iEntity);
                return;
            }
            case 2: {
                // Mode 2 uses the same range as mode 0, shrinkScale to baseScale over pulseStep,
                // but on hideModifier.
                this.host.hideModifier.reset(this.host.pulseStep, this.host.shrinkScale, this.host.baseScale,
                        this.host.shrinkScale, this.host.baseScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.hideModifier);
                super.onModifierFinished(iEntity);
                return;
            }
            case 3: {
                // Mode 3 grows from baseScale to midScale over pulseDuration.
                this.host.fadeModifier.reset(this.host.pulseDuration, this.host.baseScale, this.host.midScale,
                        this.host.baseScale, this.host.midScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.fadeModifier);
                super.onModifierFinished(iEntity);
                return;
            }
            case 4: {
                // Mode 4 holds midScale for one second, because both ends of its range are equal.
                this.host.resetModifier.reset(1.0F, this.host.midScale, this.host.midScale, this.host.midScale, this.host.midScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.resetModifier);
                super.onModifierFinished(iEntity);
                return;
            }
            default: {
                // Any other mode scales from midScale down to shrinkScale over pulseDuration.
                this.host.pulseModifier.reset(this.host.pulseDuration, this.host.midScale, this.host.shrinkScale,
                        this.host.midScale, this.host.shrinkScale);
                this.host.promoSubtitle.registerEntityModifier(this.host.pulseModifier);
                super.onModifierFinished(iEntity);
                return;
            }
        }
    }
}
