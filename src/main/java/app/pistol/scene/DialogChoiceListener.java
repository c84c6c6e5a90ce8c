/*
 * A dialog click listener that stores an integer code; a click reads that code and does nothing
 * else, so any button wired to it simply closes the dialog without a side effect.
 */
package app.pistol.scene;

import android.content.DialogInterface;

/**
 * Dialog button listener whose click performs no action.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Code given to the shared instance below.
     */
    static final int IGNORE = 4;

    public static final DialogChoiceListener instance = new DialogChoiceListener(IGNORE);
    public final int code;

    public DialogChoiceListener(int code) {
        this.code = code;
    }

    /**
     * The which argument is ignored, so every button behaves the same.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = this.code;
    }

    private void retryPrompt(DialogInterface dialog, int which) {
    }

    private void confirmPrompt(DialogInterface dialog, int which) {
    }

    private void dismissPrompt(DialogInterface dialog, int which) {
    }

    private void ignorePrompt(DialogInterface dialog, int which) {
    }

    private void skipPrompt(DialogInterface dialog, int which) {
    }
}
