package app.ads;

import com.privanex.pistol.MainActivity;

import app.ads2.PromoScreen;
import app.pistol.scene.DelayedTaskThread;
import app.pistol.scene.PromoScene;

/**
 * One callback object per purpose, kind chooses: 11 remote config fetched (target a
 * DelayedTaskThread), 12 house-ad overlay owner (target a PromoScene), 21 consent-form provider
 * (target a W1.L_2, set once), 22 consent information updated again (target a W1.Q_2).
 */
public final class TypedDelegate implements g2.OnCompleteListener, h2.c_2 {
    public Object target;
    public final int kind;

    public TypedDelegate(int kind) {
        this.kind = kind;
    }

    public TypedDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object zza() {
        return ((W1.L_2) target).zza();
    }

    /** Closes the house-ad overlay: its one-second modifier ends in restoreScene(). */
    public void restartScene() {
        PromoScreen screen = ((PromoScene) target).adOverlay;
        screen.backdrop.unregisterEntityModifier(screen.fadeEffect);
        screen.fadeEffect.reset();
        screen.backdrop.registerEntityModifier(screen.fadeEffect);
    }

    @Override
    public void d() {
        ((W1.Q_2) target).c(false);
    }

    /** The fetched values replace the defaults DelayedTaskThread gave (same keys). */
    @Override
    public void onComplete(g2.o_2 task) {
        MainActivity a = ((DelayedTaskThread) target).activity;
        J2.RemoteConfig rc = a.consentManager;
        a.maxAdContentRating = rc.getString("max_ad_content_rating");
        a.adIntervalMillis = (int) rc.getLong("interstitial_period");
        a.consentMode = (int) rc.getLong("more_button_mode");
        a.homeInterstitialButtonMode = (int) rc.getLong("home_interstitial_button_mode");
        a.homeInterstitialOfflineMode = (int) rc.getLong("home_interstitial_offline_mode");
        a.startSceneIndex = (int) rc.getLong("home_banner_offline_mode");
        a.adStateCounter = (int) rc.getLong("direct_button_mode");
        a.developerUrl = rc.getString("more_button_other_value");
        a.showMyReviewWindow = rc.getBoolean("show_my_review_window");
        a.alertLevel = (int) rc.getLong("minimum_rating_for_review");
        a.askForReviewDuringGame = rc.getBoolean("ask_for_review_during_the_game");
        a.adsRemoved = rc.getBoolean("dont_Show_Admob_Test");
        a.rewardedAdsRemoved = rc.getBoolean("dont_Show_Unity_Test");
        a.interstitialAdsRemoved = rc.getBoolean("dont_Show_Yandex_Test");
    }
}
