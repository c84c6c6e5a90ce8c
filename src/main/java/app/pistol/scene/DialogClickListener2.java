/*
 * Handles dialog button clicks, with the integer kind choosing the action and how the stored
 * target is cast. Kind 0 records policy consent on the owning activity, 1 writes the pressed
 * button index into an AtomicInteger, 2 runs an ActionHolder, and any other kind opens a help page
 * through AdUtils with the target as a Context. Each branch casts without checking, so kind and
 * target must be paired correctly when the listener is built.
 */
package app.pistol.scene;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.privanex.pistol.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.client.AdHost;
import app.ads.util.ActionHolder;
import app.ads.util.AdDialogOwner;
import app.ads.util.AdUtils;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PolicyDialog dlg = (PolicyDialog) target;
                MainActivity act = dlg.activity;
                // Ads start only when no choice was stored before (0); either way the choice ends
                // at 1.
                if (act.consentChoice == 0) {
                    act.consentChoice = 1; // Accepted
                    act.onGameStartAds();
                } else {
                    act.consentChoice = 1;
                }
                dlg.activity.savePreferences();
                dlg.activity.saveConsentResult("I accept");
                break;
            }
            // The caller can read the chosen button index from the shared AtomicInteger after the
            // dialog closes.
            case 1: {
                ((AtomicInteger) target).set(which);
                break;
            }
            case 2: {
                ((ActionHolder) target).execute();
                break;
            }
            default: {
                AdUtils adUtils = AdHost.instance.adUtils;
                AdUtils.openUrl((Context) target, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
            }
        }
    }

    /**
     * Always gives kind 3, so clicks take the default branch; the owner argument is not stored.
     */
    public DialogClickListener2(AdDialogOwner owner, Context context) {
        this.kind = 3;
        this.target = context;
    }
}
