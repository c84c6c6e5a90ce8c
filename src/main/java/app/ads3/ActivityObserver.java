/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks and reports
 * each change of that state. Every activity start marks the app as foreground. Every activity stop
 * recomputes the state from the process importance plus an overridable check, so a switch between
 * two of the app's own activities reports nothing. The mode picks one of two parallel paths: mode
 * 0 calls onStateChanged and a ForegroundCallback, and any other mode calls onVisibilityChanged
 * and the eu callback. Both paths share the foregrounded field, which is always updated, while
 * reports go out only when started is true.
 */
package app.ads3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.internal.ads.eu;

public class ActivityObserver implements Application.ActivityLifecycleCallbacks{

    /**
     * Cast when a report is sent: to ForegroundCallback in mode 0 and to eu in any other mode. A
     * null value means no callback, but a non-null object of the other type throws
     * ClassCastException at the cast.
     */
    public Object callback;
    /**
     * foregrounded holds the last computed state and starts false. started gates the reports:
     * while it is false the state still changes silently, and that change is not replayed later.
     */
    public boolean foregrounded, started;
    public final int mode;

    public ActivityObserver(final int mode){
        this.mode=mode;
    }



    private final void handleCreated(Activity pActivity, Bundle pBundle){

    }

    private final void handleDestroyed(Activity pActivity){

    }

    private final void handleSaveInstanceState(Activity pActivity, Bundle pBundle){

    }

    private final void handlePaused(Activity pActivity){

    }

    private final void handleResumed(Activity pActivity){

    }

    private final void handleStarted(Activity pActivity){

    }

    private final void handleStopped(Activity pActivity){

    }

    private final void handleRestarted(final Activity pActivity){

    }

    private final void handleActivityState(final Activity pActivity,Bundle pBundle){

    }

    /**
     * Extra foreground test for mode-0 stops. Returning false here leaves the decision to the
     * process importance alone. WebViewStateListener overrides it.
     */
    public boolean isFocused(){
        return false;
    }

    public boolean isInBackground(){
        return false;
    }

    /**
     * Hook that runs in mode 0 before the ForegroundCallback, with the new state. It is empty here
     * and overridden in WebViewStateListener.
     */
    public void onStateChanged(boolean pEn){

    }

    public void onVisibilityChanged(boolean pEn){

    }

    private final void handleActivityCallback(final Activity pActivity,Bundle pBundle){

    }

    @Override
    public final void onActivityCreated(final Activity activity, Bundle bundle){
    }

    @Override
    public final void onActivityDestroyed(final Activity activity){
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity,Bundle bundle){
    }

    @Override
    public final void onActivityPaused(final Activity activity){
    }

    @Override
    public final void onActivityResumed(final Activity activity){
    }

    @Override
    public final void onActivityStarted(final Activity activity){
        // A start can only move the state to true, so only the false-to-true edge is reported.
        // When two activities change places, the second start finds foregrounded already true and
        // stays silent.
        switch(this.mode){
            case 0:
                if(!this.foregrounded){
                    this.foregrounded =true;
                    if(this.started){
                        this.onStateChanged(true);
                        ForegroundCallback callback=(ForegroundCallback)this.callback;
                        if(callback!=null){
                            callback.onForegroundChanged(true);
                        }
                    }
                }
                return;
            default:
                if(!this.foregrounded){
                    this.foregrounded =true;
                    if(this.started){
                        this.onVisibilityChanged(true);
                        eu callback=(eu)this.callback;
                        if(callback!=null){
                            callback.a(true);
                        }
                    }
                }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity){
        switch(this.mode){
            case 0:
                // importance 100 means the process is still in the foreground
                final ActivityManager.RunningAppProcessInfo info=new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                final boolean fg;
                // Example: the last visible activity stops, importance is no longer 100 and
                // isFocused is false, so fg is false. That differs from the stored true, so false
                // is stored and reported once.
                if(info.importance==100||this.isFocused()){
                    fg=true;
                }else{
                    fg=false;
                }

                if(this.foregrounded!=fg){
                    this.foregrounded =fg;
                    if(this.started){
                        this.onStateChanged(fg);
                        ForegroundCallback callback=(ForegroundCallback)this.callback;
                        if(callback!=null){
                            callback.onForegroundChanged(fg);
                        }
                    }
                }
                return;
            default:
                final ActivityManager.RunningAppProcessInfo appinfo=new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appinfo);
                final boolean visible;
                // In non-zero modes, isInBackground returning true counts as visible. The base
                // version returns false, which leaves the decision to the importance.
                if(appinfo.importance==100||this.isInBackground()){
                    visible=true;
                }else{
                    visible=false;
                }

                if(this.foregrounded!=visible){
                    this.foregrounded =visible;
                    if(this.started){
                        this.onVisibilityChanged(visible);
                        eu callback2=(eu)this.callback;
                        if(callback2!=null){
                            callback2.a(visible);
                        }
                    }
                }

                return;
        }
    }


}
