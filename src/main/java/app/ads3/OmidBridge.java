/*
 * Builds JavaScript calls to an omidBridge object in a WebView page and runs them. callJs turns a
 * method name and arguments into a call string guarded by a check that omidBridge exists.
 * evaluateScript runs such a string and falls back to a javascript: URL when evaluateJavascript
 * throws IllegalStateException.
 */
package app.ads3;

import script.ScriptTask;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidBridge {

    public static final OmidBridge INSTANCE= new OmidBridge();

    /**
     * Does nothing for a null view or for a null or empty script. The result callback is null, so
     * the script's return value is ignored.
     */
    public static void evaluateScript(final WebView view,String script){
        if(view!=null&&!TextUtils.isEmpty(script)){
            try {
                view.evaluateJavascript(script,null);
            }catch(IllegalStateException ise){
                view.loadUrl("javascript: "+script);
            }
        }
    }

    public void callJs(final WebView view,String name,final Object... pArgs){
        if(view!=null){
            StringBuilder builder=new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge");
            builder.append('.');
            builder.append(name);
            builder.append('(');
            // Example: name setState with the arguments "foregrounded" and 5 gives
            // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded",5)}.
            if(pArgs.length>0){
                for(final Object arg:pArgs){
                    if (arg == null) {
                        name = "null";
                        builder.append(name);
                    } else if (arg instanceof String) {
                        name = arg.toString();
                        // JSON objects are passed as they are, other strings are quoted
                        if (name.startsWith("{")) {
                            builder.append(name);
                        } else {
                            builder.append('\"');
                            builder.append(name);
                            builder.append('\"');
                        }
                    } else {
                        builder.append(arg);
                    }
                    builder.append(',');
                }

                // Drops the trailing comma. The length check above keeps this from cutting off the
                // opening parenthesis when there are no arguments, which gives name().
                builder.setLength(builder.length() - 1);
            }
            builder.append(")}");
            name=builder.toString();
            Handler handler=view.getHandler();
            // When called off the view's looper, the script is posted to the view's handler as a
            // ScriptTask. When the view has no handler, the script runs at once on the calling
            // thread.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new ScriptTask(this, view, name));
            } else {
                evaluateScript(view, name);
            }
        }
    }
}
