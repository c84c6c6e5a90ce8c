// Stand-in for an open-measurement (OMID) script task under a renamed name, written from app/ads3/OmidBridge; not the real library.
package script;

import android.webkit.WebView;

import app.ads3.OmidBridge;

public final class ScriptTask implements Runnable {
    public final OmidBridge bridge;
    public final WebView view;
    public final String script;

    public ScriptTask(OmidBridge bridge, WebView view, String script) {
        this.bridge = bridge;
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        OmidBridge.evaluateScript(view, script);
    }
}
