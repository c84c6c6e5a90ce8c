/*
 * Keeps a shared tracker that stamps the current time on each background-to-foreground change.
 * When notifyEnabled is set, it also copies that time into every view session's record. The static
 * block builds the single INSTANCE with a mode-0 ActivityObserver as its listener.
 */
package app.ads3;

import scheduling.Scheduler;

import session.SessionEntry;

import record.SessionRecord;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class AppStateTracker implements ForegroundCallback {

    public ActivityObserver listener;

    public static final AppStateTracker INSTANCE;

    static{
        final ActivityObserver adapter=new ActivityObserver(0);
        final AppStateTracker tracker=new AppStateTracker();
        tracker.scheduler=new Scheduler(20);
        tracker.listener=adapter;
        INSTANCE=tracker;
    }

    public Scheduler scheduler;
    public boolean notifyEnabled, foreground;
    public Date lastActive;

    @Override
    public void onForegroundChanged(final boolean f){
        // Only a false-to-true edge acts here: a repeated true, or any false, just stores f. If
        // the clock reads no later than lastActive, the stamp and the copies are skipped.
        if(!this.foreground&&f){
            Date currentTime=new Date();
            final Date last=this.lastActive;
            if(last==null||currentTime.after(last)){
                this.lastActive=currentTime;
                if(this.notifyEnabled){
                    Iterator iter=Collections.unmodifiableCollection(ActivityHolder.instance.viewSessions).iterator();

                    while(iter.hasNext()){
                        SessionEntry refSession=(SessionEntry)iter.next();
                        SessionRecord sess=refSession.record;
                        final Date at=this.lastActive;
                        // Each record gets its own clone, so a later change to one Date leaves
                        // lastActive and the other records untouched.
                        sess.setLastActive(at!=null?(Date)at.clone():null);
                    }
                }
            }
        }

        this.foreground=f;
    }



}
