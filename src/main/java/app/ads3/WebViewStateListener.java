/*
 * A mode-0 ActivityObserver that sends each state change to the page of every live web session as
 * setState. It counts the app as foreground while any tracked view holds window focus.
 */
package app.ads3;

import session.SessionEntry;

import record.SessionRecord;

import android.view.View;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Iterator;

public final class WebViewStateListener extends ActivityObserver{

    public static final WebViewStateListener INSTANCE=new WebViewStateListener(0);

    public WebViewStateListener(int mode){
        super(mode);
    }

    @Override
    public void onStateChanged(final boolean pEn){
        Iterator iter =Collections.unmodifiableCollection(ActivityHolder.instance.webSessions).iterator();

        String state;

        while(iter.hasNext()){
            SessionEntry refSess= (SessionEntry)iter.next();
            SessionRecord sess=refSess.record;
            // Sessions whose WebView has been collected are skipped. Each remaining session gets
            // setState with "foregrounded" or "backgrounded" and its sessionId, through
            // OmidBridge.
            if(sess.webViewRef.get()!=null){
                if(pEn){
                    state="foregrounded";
                }else{
                    state="backgrounded";
                }

                OmidBridge bridge=OmidBridge.INSTANCE;
                WebView view=sess.getWebView();
                final Object[] args={state,sess.sessionId};
                bridge.callJs(view,"setState",args);
            }
        }
    }

    @Override
    public boolean isFocused(){
        // With no view sessions this returns false, so onActivityStopped then decides on the
        // process importance alone.
        Iterator iter=Collections.unmodifiableCollection(ActivityHolder.instance.viewSessions).iterator();

        while(iter.hasNext()){
            View ref=(View)(((SessionEntry)iter.next()).viewRef.get());
            if(ref!=null&&ref.hasWindowFocus()){
                return true;
            }
        }

        return false;
    }

}
