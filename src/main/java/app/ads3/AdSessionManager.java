/*
 * Holds one lazily created shared instance and reacts to foreground changes. On true it starts the
 * ad rotation. On false it cancels the pending rotation task and drops the rotation handler.
 */
package app.ads3;

import scheduling.Scheduler;

import link.SessionLink;

import rotation.AdRotationThread;

import android.os.Handler;

public final class AdSessionManager implements ForegroundCallback {

    public float volume=0f;
    public final Scheduler timer;
    public SessionLink sessionLink;
    public ActivityHolder adSession;
    public static AdSessionManager instance;

    public AdSessionManager(final Scheduler pro, final Scheduler timer){
        this.timer=timer;
    }


    public static AdSessionManager getInstance(){
        if(instance==null){
            final Scheduler timer=new Scheduler(14);
            final Scheduler scheduler=new Scheduler(15);
            instance= new AdSessionManager(scheduler,timer);
        }

        return instance;
    }

    @Override
    public void onForegroundChanged(boolean yes){
        if(yes){
            AdRotationThread.start();
        }else{
            // Setting AdRotationThread.handler to null after removing rotateTask makes a second
            // false call do nothing, because the null check then skips it.
            Handler handler=AdRotationThread.handler;
            if(handler!=null){
                handler.removeCallbacks(AdRotationThread.rotateTask);
                AdRotationThread.handler=null;
            }
        }

    }

}
