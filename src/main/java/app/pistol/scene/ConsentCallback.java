package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import app.pistol.callback.Callback;
import W1.Q_2;

/**
 * Consent callback: when the stored consent status is 3, records the consent choice,
 * starts ads, saves preferences and saves the "I accept" result.
 */
public final class ConsentCallback implements Callback {
    public final MainActivity activity;

    public ConsentCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        MainActivity act = this.activity;
        Q_2 consentInfo = act.consentInformation;
        // When consent info is not ready, the status counts as 0 and nothing happens.
        int status = consentInfo.isReady()
                ? consentInfo.storage.preferences.getInt("consent_status", 0)
                : 0;
        // Any status other than 3 leaves all state untouched. consentChoice is set before
        // onGameStartAds and savePreferences, so both run with it already 1.
        if (status == 3) {
            act.consentChoice = 1;
            act.onGameStartAds();
            act.savePreferences();
            act.saveConsentResult("I accept");
        }
    }
}
