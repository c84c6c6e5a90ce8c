// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.concurrent.atomic.AtomicReference;

// The consent form. b() loads it, a() shows it: a dialog whose two answers both end with the
// status obtained (3), then the dismissed callback runs, on the main thread.
public final class j_2 implements app.result.LoadedResult {
    public final AtomicReference<Object> i = new AtomicReference<>();
    private final c_2 component;

    public j_2(c_2 component) {
        this.component = component;
    }

    public void b(app.callback.ResultListener onLoaded, h2.d_2 onFailed) {
        y_2.a.post(() -> {
            component.forms.d.set(this);
            onLoaded.storeResult(this);
        });
    }

    @Override
    public void a(Activity activity, app.pistol.callback.Callback onDismissed) {
        show(activity, onDismissed::onComplete);
    }

    // The privacy-options form.
    public void a(Activity activity, app.callback.Callback onDismissed) {
        show(activity, onDismissed::onCallback);
    }

    private void show(Activity activity, Runnable done) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("May this app and its partners use your data for personalised ads?")
                .setCancelable(false)
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setOnDismissListener(dialog -> {
                    component.info.setStatus(3);
                    done.run();
                })
                .show();
    }
}
