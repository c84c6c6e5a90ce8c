/*
 * A one-second MoveModifier on a ScaledText whose start and end points are both (1, 1). In mode 0
 * it hides the target and stops its updates when it finishes; any other mode behaves like a plain
 * MoveModifier.
 */
package app.pistol.scene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class TextMoveModifier extends MoveModifier {
    public final ScaledText target;
    public final int mode;

    public TextMoveModifier(ScaledText scaledText, EaseCubicOut easeCubicOut, int i) {

        // The arguments are duration, fromX, toX, fromY, toY and the easing, so the entity is
        // placed at (1, 1) and held there for one second.
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicOut);
        this.mode = i;
        this.target = scaledText;
    }

    @Override
    public final void onModifierStarted(IEntity iEntity) {
        // Both branches defer to the base class, so start-up is the same in every mode.
        switch (this.mode) {
            case 0:
                super.onModifierStarted(iEntity);
                return;
            default:
                super.onModifierStarted(iEntity);
                return;
        }
    }

    @Override
    public final void onModifierFinished(IEntity iEntity) {
        switch (this.mode) {
            case 0:
                ScaledText scaledText = this.target;
                scaledText.setVisible(false);
                // Ignoring updates after hiding keeps the entity's modifiers and update handlers
                // from running while it is invisible.
                scaledText.setIgnoreUpdate(true);
                super.onModifierFinished(iEntity);
                return;
            default:
                super.onModifierFinished(iEntity);
                return;
        }
    }
}
