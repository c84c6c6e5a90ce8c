/*
 * Bundles many unrelated small jobs into one Runnable: the integer type picks a branch of run(),
 * and target holds the object that branch casts and acts on. Branches cover consent-form requests,
 * a backoff-guarded fetch, list auto-scrolling that reposts itself every animation frame,
 * WorkManager constraint-tracking delegation, ad and promo image loads, game activity start-up, ad
 * display, settings dialogs, app set ID expiry and WebView teardown. Some branches feed others:
 * requestConsentForm queues a new instance with type 29, which falls to the default branch.
 * Instances hold only their two final fields, so all changing state lives in the targets.
 */
package app.tasks;

import app.callbacks.AdTextureSource;
import app.callbacks.BackgroundTask;

import J1.u_2;
import J1.x_2;

import K2.p_2;
import K2.q_2;

import app.ads2.AdManager;
import app.ads2.AdWorker;
import app.ads2.BannerLoaderThread;
import app.ads2.ImageLoadTask;
import app.ads2.PromoScreen;

import app.ads.CompletionListener;
import app.ads.TypedDelegate;

import app.pistol.scene.ActivityClickListener;
import app.pistol.scene.ActivityDismissListener;
import app.pistol.scene.MenuButtonSprite;
import app.pistol.scene.ConsentCallback;
import app.pistol.scene.DelayedTaskThread;
import app.pistol.scene.DelayedUiThread;
import app.pistol.scene.DialogChoiceListener;
import app.pistol.scene.DialogClickListener3;
import app.pistol.scene.DialogDismissListener;
import app.pistol.scene.MenuIconButton5;
import app.pistol.scene.LevelButton;
import app.pistol.scene.LevelSelectScene;
import app.pistol.scene.MainActivityCallbacks;
import app.pistol.scene.MainActivityDelayTask;
import app.pistol.scene.MenuItemSprite;
import app.pistol.scene.NoOpCallback;
import app.pistol.scene.PingThread;
import app.pistol.scene.PlayButton;
import app.pistol.scene.PolicyDialog;
import app.pistol.scene.PromoScene;

import app.util.GameUtils;

import W1.L_2;
import W1.P;
import W1.Q_2;
import W1.y_2;


import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import g2.o_2;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Executor;

import n.X_2;

// Runs one of several small tasks; the type given at construction selects which.
public final class TaskRunnable implements Runnable {
    /**
     * Object the chosen branch works on; each case casts it to its own expected type, so a type
     * and target that don't match fail with ClassCastException when run.
     */
    public final Object target;
    /**
     * Branch selector read by run(); values with no case of their own, such as 29, reach the
     * default branch.
     */
    public final int type;

    public TaskRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    public TaskRunnable(J1.i_2 owner, x_2 value) {
        this.type = 4;
        this.target = value;
    }

    /**
     * Stores the holder's f field as target with type 27, whose branch casts it to WebView and
     * destroys it, so f must hold a WebView by then.
     */
    public TaskRunnable(U2.d_2 holder) {
        this.type = 27;
        this.target = holder.f;
    }

    // Starts a fetch once the client allows it, unless the backoff time has not passed yet.
    private final void checkAndRefresh() {
        p_2 client = (p_2) this.target;
        boolean ready;
        // a() and j(true) run under the client's own lock, so no other code synchronized on the
        // client can run between the check and the set.
        synchronized (client) {
            ready = client.a();
            if (ready) {
                client.j(true);
            }
        }
        if (!ready) {
            return;
        }
        q_2 metadata = client.q.c();
        long currentTimeMillis = System.currentTimeMillis();
        // If the current time is still before metadata.b, no tasks are started; the method calls
        // i() and returns.
        if (new Date(currentTimeMillis).before(metadata.b)) {
            client.i();
            return;
        }
        D2.d_2 installations = (D2.d_2) client.k;
        o_2 idTask = installations.f();
        o_2 tokenTask = installations.d();
        // The two installation tasks are passed both to z(...) and to the J2.b_2 continuation,
        // which is attached with e(...) on the client's executor h.
        o_2 combinedTask = q5.l_2.z(idTask, tokenTask).e(client.h, new J2.b_2(client, idTask, tokenTask, 1));
        // A CompletionListener of type 4, given the client and the combined task, is attached
        // through d(...) on the same executor h.
        q5.l_2.z(combinedTask).d(client.h, new CompletionListener(4, client, combinedTask));
    }

    // Shows the consent form if one is loaded, otherwise retries the consent info request.
    private final void requestConsentForm() {
        // Walks PingThread, then its DialogClickListener3, then that listener's dialog to reach
        // the activity used for both lookups below.
        MainActivity activity = ((DialogClickListener3) ((PingThread) this.target).target).dialog.activity;
        NoOpCallback listener = new NoOpCallback();
        W1.l_2 formLoader = (W1.l_2) ((L_2) W1.c_2.b(activity).f).zza();
        y_2.a();
        Q_2 consentInfo = (Q_2) ((L_2) W1.c_2.b(activity).h).zza();
        // Without consent information, only outcome code 0 is posted to the no-op listener on
        // y_2.a and nothing else is attempted.
        if (consentInfo == null) {
            y_2.a.post(new W1.k_2(listener, 0));
            return;
        }
        // The form path is taken when c.c already holds a value or b() reports 2; any other state
        // falls through to the retry path below.
        if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
            // b() equal to 2 wins over a held value: code 2 is posted and no form is shown.
            if (consentInfo.b() == 2) {
                y_2.a.post(new W1.k_2(listener, 2));
                return;
            }
            W1.j_2 form = (W1.j_2) formLoader.d.get();
            // With no form held in formLoader.d yet, code 3 is posted instead of showing anything.
            if (form == null) {
                y_2.a.post(new W1.k_2(listener, 3));
                return;
            }
            form.a(activity, listener);
            // After the form is handed the activity, a type-29 TaskRunnable runs formLoader.a() on
            // formLoader.b through the default branch of run().
            formLoader.b.execute(new TaskRunnable(formLoader, 29));
            return;
        }
        // Code 1 is posted before any retry decision, so the listener receives it even when the
        // retry below is skipped.
        y_2.a.post(new W1.k_2(listener, 1));
        if (consentInfo.d()) {
            boolean retryInProgress;
            // The in-progress flag g is read under lock e, so it matches what other code writing g
            // under the same lock last set.
            synchronized (consentInfo.e) {
                retryInProgress = consentInfo.g;
            }
            if (!retryInProgress) {
                // c(true) is called before the request is queued; the BackgroundTask then runs on
                // component.d with TypedDelegate type 22 and AdTextureSource type 21 as its two
                // callbacks.
                consentInfo.c(true);
                W1.c_2 component = consentInfo.b;
                f0.d_2 requestParameters = consentInfo.h;
                TypedDelegate onSuccess = new TypedDelegate(consentInfo, 22);
                AdTextureSource onFailure = new AdTextureSource(consentInfo, 21);
                BackgroundTask task = new BackgroundTask(component, activity, requestParameters, onSuccess, onFailure, 1, false);
                ((Executor) component.d).execute(task);
                return;
            }
        }
        // Reached when d() is false or a retry is already running; only a warning carrying both
        // flags is logged.
        Log.w("UserMessagingPlatform",
                "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + consentInfo.d()
                + ", retryRequestIsInProgress=" + consentInfo.e());
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                return;
            case 1:
                ((J1.l_2) this.target).e();
                return;
            case 2:
                // Reaches client c through the TypedDelegate's J1.l_2 target and hands a() a
                // message built from the client's runtime class name.
                I1.c_2 client = ((J1.l_2) ((TypedDelegate) this.target).target).c;
                client.a(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 3:
                ((u_2) this.target).i.b(new H1.b_2(4));
                return;
            case 4:
                throw null;
            case 5:
                // Auto-scroll step: each run moves the list once and reposts itself, so it
                // continues frame by frame until p is cleared.
                K.f_2 helper = (K.f_2) this.target;
                X_2 listView = helper.d;
                K.a_2 scroller = helper.b;
                // With p false the step returns without reposting, which ends the frame loop.
                if (!helper.p) {
                    return;
                }
                // When n is set, timing restarts from now: e and f take the current animation
                // time, g goes back to -1 and h to 0.5.
                if (helper.n) {
                    helper.n = false;
                    scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1L;
                    scroller.f = scroller.e;
                    scroller.h = 0.5f;
                }
                // Continues only while g is unset (0 or below) or now is within g plus i, and
                // helper.e() agrees; otherwise p is cleared below and the loop stops.
                if ((scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) && helper.e()) {
                    // When o is set, a single ACTION_CANCEL (action 3) event is sent to the list
                    // first, so it abandons any gesture it is tracking before code scrolls it.
                    if (helper.o) {
                        helper.o = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        listView.onTouchEvent(event);
                        event.recycle();
                    }
                    // An f of 0 means timing was never started; the step fails loudly rather than
                    // measure a delta from 0.
                    if (scroller.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float value = scroller.a(currentAnimationTimeMillis);
                    float coefficient = -4.0f;
                    // factor = 4v(1 - v): 0 at v = 0 and v = 1, peaking at 1.0 when v = 0.5; v =
                    // 0.25 gives 0.75.
                    float factor = ((coefficient * value) * value) + (value * 4.0f);
                    long elapsed = currentAnimationTimeMillis - scroller.f;
                    scroller.f = currentAnimationTimeMillis;
                    // Distance is elapsed milliseconds times factor times d, truncated to int: 16
                    // ms, factor 0.75 and d = 2 give scrollListBy(24). f is moved to now first so
                    // the next frame measures only its own interval.
                    helper.r.scrollListBy((int) (((float) elapsed) * factor * scroller.d));
                    Field field = F.X_2.a;
                    // Reposting this same runnable runs the next step on the following animation
                    // frame.
                    listView.postOnAnimation(this);
                    return;
                }
                helper.p = false;
                return;
            case 6:
                // Delegates to the worker class named in the input data, starting it only if its
                // stored work spec's constraints hold now; each early exit completes future e.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // A missing or empty class name completes e with an x0.m_2 result at once.
                if (TextUtils.isEmpty(className)) {
                    x0.q_2.f().e(ConstraintTrackingWorker.g, "No worker to delegate to.");
                    constraintTrackingWorker.e.j(new x0.m_2());
                } else {
                    // The worker factory builds the delegate from the class name and worker
                    // parameters b; a null result takes the same x0.m_2 exit.
                    constraintTrackingWorker.f = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.b);
                    if (constraintTrackingWorker.f == null) {
                        x0.q_2.f().d(ConstraintTrackingWorker.g, "No worker to delegate to.");
                        constraintTrackingWorker.e.j(new x0.m_2());
                    } else {
                        // The work spec is looked up by this worker's own id through y0.k_2;
                        // without one, e gets x0.m_2.
                        G0.i_2 workSpec = y0.k_2.c(constraintTrackingWorker.getApplicationContext()).c.n().h(constraintTrackingWorker.getId().toString());
                        if (workSpec == null) {
                            constraintTrackingWorker.e.j(new x0.m_2());
                        } else {
                            C0.c_2 tracker = new C0.c_2(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                            // The tracker is given only this one work spec, so the a(id) check
                            // below, whose false result is logged as unmet constraints, concerns
                            // this worker alone.
                            tracker.c((Collection) Collections.singletonList(workSpec));
                            if (!tracker.a(constraintTrackingWorker.getId().toString())) {
                                x0.q_2.f().d(ConstraintTrackingWorker.g, s1.a_2.d("Constraints not met for delegate ", className, ". Requesting retry."));
                                // Unmet constraints complete e with x0.n_2, which the log line
                                // describes as requesting a retry.
                                constraintTrackingWorker.e.j(new x0.n_2());
                            } else {
                                x0.q_2.f().d(ConstraintTrackingWorker.g, s1.a_2.c("Constraints met for delegate ", className));
                                try {
                                    k2.b_2 startWork = constraintTrackingWorker.f.startWork();
                                    // The delegate's startWork future gets a k2.a_2 listener on
                                    // the background executor; e is not completed on this path
                                    // within run().
                                    startWork.a(new k2.a_2(constraintTrackingWorker, startWork, 7, false), constraintTrackingWorker.getBackgroundExecutor());
                                    return;
                                } catch (Throwable throwable) {
                                    x0.q_2.f().d(ConstraintTrackingWorker.g, s1.a_2.d("Delegated worker ", className, " threw exception in startWork."), throwable);
                                    // Under lock c, flag d chooses the outcome after a throwing
                                    // delegate: d set, logged as constraints unmet, gives x0.n_2;
                                    // otherwise x0.m_2.
                                    synchronized (constraintTrackingWorker.c) {
                                        if (constraintTrackingWorker.d) {
                                            x0.q_2.f().d(ConstraintTrackingWorker.g, "Constraints were unmet, Retrying.");
                                            constraintTrackingWorker.e.j(new x0.n_2());
                                        } else {
                                            constraintTrackingWorker.e.j(new x0.m_2());
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
                return;
            case 7:
                checkAndRefresh();
                return;
            case 8:
                ((N.h) this.target).h(0);
                return;
            case 9:
                // Starts an ImageLoadTask in mode 0 with adTarget and candidatePackage only when
                // the network is up and adTarget is set; otherwise nothing happens.
                AdManager adManager = ((BannerLoaderThread) this.target).host;
                if (GameUtils.isNetworkAvailable(adManager.activity)) {
                    try {
                        if (adManager.adTarget != null) {
                            new ImageLoadTask(adManager, 0).execute(new String[]{adManager.adTarget, adManager.candidatePackage});
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 10:
                // Same pattern as type 9 for the promo screen: ImageLoadTask mode 1 with
                // targetPackage and chosenPackage, skipped when offline or without a target.
                PromoScreen promoScreen = ((AdWorker) this.target).owner;
                if (GameUtils.isNetworkAvailable(promoScreen.activity)) {
                    try {
                        if (promoScreen.targetPackage != null) {
                            new ImageLoadTask(promoScreen, 1).execute(new String[]{promoScreen.targetPackage, promoScreen.chosenPackage});
                            return;
                        }
                        return;
                    } catch (Exception unused2) {
                        return;
                    }
                }
                return;
            case 11:
                MainActivity mainActivity = ((DelayedTaskThread) this.target).activity;
                // Ads default to on when "showads" was never stored.
                mainActivity.adsEnabled = mainActivity.preferences.getBoolean("showads", true);
                int i = mainActivity.consentChoice;
                // Only consent choices 1 and 2 get an analytics instance; 0, or 3 and above, leave
                // firebaseAnalytics as it was.
                if (i > 0 && i < 3) {
                    mainActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity.activity);
                }
                // A type-4 DelayedTaskThread is started before the level and banner setup below,
                // so it runs alongside them.
                new DelayedTaskThread(mainActivity, 4).start();
                mainActivity.blockLevelUnlocked = mainActivity.preferences.getInt("blockLevelUnlocked", 0);
                // With ads off, the stored blockLevelUnlocked is replaced by unlockLevelLimit; a
                // stored 2 with a limit of 10 becomes 10.
                if (!mainActivity.adsEnabled) {
                    mainActivity.blockLevelUnlocked = mainActivity.unlockLevelLimit;
                }
                mainActivity.initHomeBanner();
                // Ad configuration starts only when consentInformation.a() is true and ads are
                // enabled; either one alone is not enough.
                if (mainActivity.consentInformation.a() && mainActivity.adsEnabled) {
                    mainActivity.initAdsConfiguration();
                    return;
                }
                return;
            case 12:
                MainActivity mainActivity2 = ((MainActivityDelayTask) this.target).owner.activity;
                // Priority: rewardedShown first hands loadedResult a ConsentCallback; otherwise a
                // consentChoice of 0 opens the policy dialog; any other choice goes to
                // onGameStartAds.
                if (mainActivity2.rewardedShown) {
                    mainActivity2.loadedResult.a(mainActivity2, new ConsentCallback(mainActivity2));
                    return;
                } else if (mainActivity2.consentChoice == 0) {
                    new PolicyDialog(mainActivity2).show2();
                    return;
                } else {
                    mainActivity2.onGameStartAds();
                    return;
                }
            case 13:
                MainActivity mainActivity3 = ((MainActivityDelayTask) this.target).owner.activity;
                // alertShownCount is set to 2 before the dialog is built, so it already holds 2
                // while the dialog is up.
                mainActivity3.alertShownCount = 2;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity3.activity);
                builder.setTitle(R.string.consent_alert_title);
                builder.setIcon(R.mipmap.ic_launcher);
                TextView textView = new TextView(mainActivity3.activity);
                textView.setText(R.string.consent_alert_text2);
                builder.setView(textView);
                builder.setPositiveButton(R.string.consent_alert_yes, new ActivityClickListener(mainActivity3, 0));
                builder.setNegativeButton(R.string.consent_alert_no, new ActivityClickListener(mainActivity3, 1));
                builder.setOnDismissListener(new ActivityDismissListener(mainActivity3, 0));
                // Banners are hidden and currentScene set to "alertDialogScene" before show();
                // dialog branches 21 to 23 follow the same order.
                mainActivity3.hideAdBanners();
                mainActivity3.currentScene = "alertDialogScene";
                builder.show();
                return;
            case 14:
                MainActivity mainActivity4 = ((DelayedTaskThread) this.target).activity;
                // Tries one ad in fixed order: admobInterstitial unless adsRemoved, then Unity
                // rewarded video if loaded and rewardedAdsRemoved is false, then the Yandex
                // rewarded ad if loaded and interstitialAdsRemoved is false.
                if (mainActivity4.admobInterstitial != null && !mainActivity4.adsRemoved) {
                    mainActivity4.admobInterstitial.b(mainActivity4.activity, new AdTextureSource(this, 11));
                    mainActivity4.sceneChangeCount = 0;
                    // Every path that shows an ad resets sceneChangeCount to 0 and stamps
                    // lastAdTime; when nothing is shown both stay unchanged.
                    mainActivity4.lastAdTime = System.currentTimeMillis();
                    return;
                } else if (!mainActivity4.unityAdsLoaded || mainActivity4.rewardedAdsRemoved) {
                    RewardedAd rewardedAd = mainActivity4.yandexRewardedAd;
                    if (rewardedAd != null && mainActivity4.yandexRewardedLoaded && !mainActivity4.interstitialAdsRemoved) {
                        rewardedAd.setAdEventListener(new MainActivityCallbacks(mainActivity4, 18));
                        mainActivity4.yandexRewardedAd.show(mainActivity4.activity);
                        mainActivity4.sceneChangeCount = 0;
                        mainActivity4.lastAdTime = System.currentTimeMillis();
                        return;
                    }
                    return;
                } else {
                    UnityAds.show(mainActivity4.activity, "rewardedVideo", new UnityAdsShowOptions(), new MainActivityCallbacks(mainActivity4, 10));
                    mainActivity4.sceneChangeCount = 0;
                    mainActivity4.lastAdTime = System.currentTimeMillis();
                    return;
                }
            case 15:
                MainActivity mainActivity5 = ((DelayedTaskThread) this.target).activity;
                // If consentInformation.a() holds, ad setup runs; otherwise, with ads enabled,
                // video, Unity banner and rewarded ads are shown directly. Analytics then follows
                // the same 1-or-2 consent rule as type 11.
                if (mainActivity5.consentInformation.a()) {
                    mainActivity5.initAdsConfiguration();
                } else if (mainActivity5.adsEnabled) {
                    mainActivity5.showVideoAd();
                    mainActivity5.showUnityBanner();
                    mainActivity5.showRewardedAd();
                }
                int i2 = mainActivity5.consentChoice;
                if (i2 > 0 && i2 < 3) {
                    mainActivity5.firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity5.activity);
                    return;
                }
                return;
            case 16:
                ((PromoScene) ((PingThread) this.target).target).activity.finish();
                return;
            case 17:
                DelayedUiThread delayedUiThread = (DelayedUiThread) this.target;
                int i3 = delayedUiThread.index;
                LevelSelectScene levelSelectScene = delayedUiThread.owner;
                // The item at index goes to stateIdle when no ads are available or fewer than
                // adIntervalMillis ms have passed since lastInterstitialTime; with a 60000
                // interval and 30000 elapsed it goes idle, otherwise to state 0.
                if (!levelSelectScene.activity.hasAdsToShow() || System.currentTimeMillis() - levelSelectScene.activity.lastInterstitialTime < levelSelectScene.activity.adIntervalMillis) {
                    levelSelectScene.menuItems[i3].setSpriteState(levelSelectScene.menuItems[i3].stateIdle);
                    return;
                } else {
                    levelSelectScene.menuItems[i3].setSpriteState(0);
                    return;
                }
            case 18:
                MainActivity mainActivity6 = ((LevelButton) ((PingThread) this.target).target).owner.activity;
                int i4 = MainActivity.systemUiMode;
                mainActivity6.hideSystemUi();
                return;
            case 19:
                MenuItemSprite menuItemSprite = (MenuItemSprite) ((PingThread) this.target).target;
                // Starts a type-1 DelayedTaskThread only when ads are available, the full interval
                // since lastInterstitialTime has passed (>= adIntervalMillis) and adsEnabled is
                // set.
                if (menuItemSprite.scene.activity.hasAdsToShow() && System.currentTimeMillis() - menuItemSprite.scene.activity.lastInterstitialTime >= menuItemSprite.scene.activity.adIntervalMillis && menuItemSprite.scene.activity.adsEnabled) {
                    new DelayedTaskThread(menuItemSprite.scene.activity, 1).start();
                    return;
                }
                return;
            case 20:
                MainActivity mainActivity7 = ((PlayButton) ((PingThread) this.target).target).owner.activity;
                int i5 = MainActivity.systemUiMode;
                mainActivity7.hideSystemUi();
                return;
            case 21:
                MainActivity mainActivity8 = ((MenuButtonSprite) ((PingThread) this.target).target).scene.activity;
                // The PolicyDialog created first receives every row's click listener and, at the
                // end, the built dialog itself.
                PolicyDialog policyDialog = new PolicyDialog(mainActivity8);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity8.activity);
                builder2.setTitle(R.string.privacy_policy_button);
                ScrollView scrollView = new ScrollView(mainActivity8.getApplicationContext());
                LinearLayout linearLayout = new LinearLayout(mainActivity8.getApplicationContext());
                linearLayout.setOrientation(1);
                scrollView.addView(linearLayout);
                TextView textView2 = new TextView(mainActivity8.activity);
                textView2.setText(R.string.personalized_text);
                linearLayout.addView(textView2);
                TextView textView3 = new TextView(mainActivity8.activity);
                // Choice 1 reads as personalized; every other value, including 0, reads as
                // non-personalized.
                if (mainActivity8.consentChoice == 1) {
                    textView3.setText("\n" + mainActivity8.getResources().getString(R.string.choice_was_made) + ": " + mainActivity8.getResources().getString(R.string.choice_personalized));
                } else {
                    textView3.setText("\n" + mainActivity8.getResources().getString(R.string.choice_was_made) + ": " + mainActivity8.getResources().getString(R.string.choice_nonpersonalized));
                }
                Q_2 consentInfo = mainActivity8.consentInformation;
                // A null consentInformation, or b() equal to 3, hides the choice line; the
                // withdraw and give rows use the same check.
                if (consentInfo != null && consentInfo.b() != 3) {
                    linearLayout.addView(textView3);
                }
                TextView textView4 = new TextView(mainActivity8.activity);
                SpannableString spannableString = new SpannableString("\nWithdraw Consent");
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                textView4.setText(spannableString);
                textView4.setOnClickListener(new DialogClickListener3(policyDialog, 0));
                // Withdraw is offered only after choice 1 and Give only after choice 2, so at most
                // one of them appears.
                if (mainActivity8.consentChoice == 1) {
                    Q_2 consentInfo2 = mainActivity8.consentInformation;
                    if (consentInfo2 != null && consentInfo2.b() != 3) {
                        linearLayout.addView(textView4);
                    }
                }
                TextView textView5 = new TextView(mainActivity8.activity);
                SpannableString spannableString2 = new SpannableString("\nGive Consent");
                spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
                textView5.setText(spannableString2);
                textView5.setOnClickListener(new DialogClickListener3(policyDialog, 1));
                if (mainActivity8.consentChoice == 2) {
                    Q_2 consentInfo3 = mainActivity8.consentInformation;
                    if (consentInfo3 != null && consentInfo3.b() != 3) {
                        linearLayout.addView(textView5);
                    }
                }
                TextView textView6 = new TextView(mainActivity8.activity);
                SpannableString spannableString3 = new SpannableString("\nPrivacy Options");
                spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
                textView6.setText(spannableString3);
                // DialogClickListener3 indices 0 to 4 go to the withdraw, give, privacy options,
                // policy and EULA rows in that order.
                textView6.setOnClickListener(new DialogClickListener3(policyDialog, 2));
                Q_2 consentInfo4 = mainActivity8.consentInformation;
                // Privacy Options appears only when b() is 3, which is exactly the state in which
                // the three rows above are hidden.
                if (consentInfo4 != null && consentInfo4.b() == 3) {
                    linearLayout.addView(textView6);
                }
                TextView textView7 = new TextView(mainActivity8.activity);
                SpannableString spannableString4 = new SpannableString("\nPrivacy Policy");
                spannableString4.setSpan(new UnderlineSpan(), 0, spannableString4.length(), 0);
                textView7.setText(spannableString4);
                textView7.setOnClickListener(new DialogClickListener3(policyDialog, 3));
                linearLayout.addView(textView7);
                TextView textView8 = new TextView(mainActivity8.activity);
                SpannableString spannableString5 = new SpannableString("EULA");
                spannableString5.setSpan(new UnderlineSpan(), 0, spannableString5.length(), 0);
                textView8.setText(spannableString5);
                textView8.setOnClickListener(new DialogClickListener3(policyDialog, 4));
                linearLayout.addView(textView8);
                builder2.setView(scrollView);
                builder2.setPositiveButton("OK", new DialogChoiceListener(3));
                builder2.setOnDismissListener(new DialogDismissListener(policyDialog, 1));
                mainActivity8.hideAdBanners();
                mainActivity8.currentScene = "alertDialogScene";
                // The created dialog is stored in policyDialog.dialog, the same PolicyDialog
                // passed to each row's listener and to the dismiss listener, before it is shown.
                policyDialog.dialog = builder2.create();
                policyDialog.dialog.show();
                return;
            case 22:
                MainActivity mainActivity9 = ((MenuIconButton5) ((PingThread) this.target).target).mainMenuScene.activity;
                // Plain text dialog wrapped in a ScrollView so long text can scroll; OK uses
                // DialogChoiceListener type 1 and dismissal ActivityDismissListener type 2.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(mainActivity9);
                builder3.setTitle(R.string.ads_content_title);
                ScrollView scrollView2 = new ScrollView(mainActivity9.getApplicationContext());
                TextView textView9 = new TextView(mainActivity9);
                textView9.setText(R.string.ads_content_text);
                scrollView2.addView(textView9);
                builder3.setView(scrollView2);
                builder3.setPositiveButton("Ok", new DialogChoiceListener(1));
                builder3.setOnDismissListener(new ActivityDismissListener(mainActivity9, 2));
                mainActivity9.hideAdBanners();
                mainActivity9.currentScene = "alertDialogScene";
                builder3.show();
                return;
            case 23:
                // Rating prompt: the positive button goes to ActivityClickListener type 2, the
                // negative to DialogChoiceListener type 0, dismissal to ActivityDismissListener
                // type 1.
                MainActivity mainActivity10 = ((DialogClickListener3) ((PingThread) this.target).target).dialog.activity;
                AlertDialog.Builder builder4 = new AlertDialog.Builder(mainActivity10);
                builder4.setTitle(R.string.ratingAlertTitle);
                ScrollView scrollView3 = new ScrollView(mainActivity10.getApplicationContext());
                TextView textView10 = new TextView(mainActivity10);
                textView10.setText(R.string.ratingAlertText);
                scrollView3.addView(textView10);
                builder4.setView(scrollView3);
                builder4.setPositiveButton(R.string.ratingAlertRate, new ActivityClickListener(mainActivity10, 2));
                builder4.setNegativeButton(R.string.ratingAlertNo, new DialogChoiceListener(0));
                builder4.setOnDismissListener(new ActivityDismissListener(mainActivity10, 1));
                mainActivity10.hideAdBanners();
                mainActivity10.currentScene = "alertDialogScene";
                builder4.show();
                return;
            case 24:
                new PolicyDialog(((DialogClickListener3) ((PingThread) this.target).target).dialog.activity).show2();
                return;
            case 25:
                requestConsentForm();
                return;
            case 26:
                // Clears a stored app set ID once more than 33,696,000,000 ms (390 days) have
                // passed since its last recorded use.
                Context context = (Context) ((T1.e_2) this.target).c;
                long lastUsedTime = T1.e_2.I(context).getLong("app_set_id_last_used_time", -1L);
                // A missing time stays -1 and never expires; last used at 1,000 gives an expiry of
                // 33,696,001,000, and removal happens only once the clock passes it.
                long expiryTime = lastUsedTime != -1 ? 33696000000L + lastUsedTime : -1L;
                boolean expired = expiryTime != -1 && System.currentTimeMillis() > expiryTime;
                if (expired) {
                    // Each removal is committed synchronously; a failed commit is only logged, and
                    // the second removal is still tried after the first fails.
                    if (!T1.e_2.I(context).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 27:
                ((WebView) this.target).destroy();
                return;
            case 28:
                // The timeout error is built before the callback is taken, but only delivered if
                // one is still pending.
                P p = new P(4, "Web view timed out.");
                // getAndSet(null) takes and clears the callback in one atomic step, so any other
                // taker using the same reference afterwards gets null and the timeout is reported
                // at most once.
                W1.i_2 callback = (W1.i_2) ((W1.j_2) this.target).i.getAndSet(null);
                if (callback != null) {
                    callback.a(p.a());
                    return;
                }
                return;
            default:
                ((W1.l_2) this.target).a();
                return;
        }
    }
}
