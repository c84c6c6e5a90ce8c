/*
 * Implements the mobile ads initialization-complete callback; the handler reads
 * MainActivity.adInitResult into a local and does nothing with the status it receives.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {
        int initResult = MainActivity.adInitResult;
    }
}
