/*
 * Runnable that repeats a consent-information request. run() takes the holder stored in
 * component.h, gets its Q_2 through zza(), and asks it to update with the saved activity,
 * parameters and both listeners.
 */
package app.callbacks;

import android.app.Activity;

/** Asks again for the consent information (the privacy-options path); the listeners hear the result. */
public final class BackgroundTask implements Runnable {
    public final W1.c_2 component;
    public final Activity activity;
    public final f0.d_2 parameters;
    public final h2.c_2 onSuccess;
    public final h2.d_2 onFailure;

    /**
     * kind and flag are accepted but never stored or read.
     */
    public BackgroundTask(W1.c_2 component, Activity activity, f0.d_2 parameters, h2.c_2 onSuccess, h2.d_2 onFailure, int kind, boolean flag) {
        this.component = component;
        this.activity = activity;
        this.parameters = parameters;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        ((W1.Q_2) ((W1.L_2) component.h).zza()).requestConsentInfoUpdate(activity, parameters, onSuccess, onFailure);
    }
}
