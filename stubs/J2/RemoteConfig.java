// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package J2;

import java.util.HashMap;
import java.util.Map;

// Remote config: f = set defaults, a = fetch and activate. No server is reached, so fetching
// brings nothing newer and activating makes the defaults the active values.
public final class RemoteConfig {
    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();

    public synchronized void f(Map<String, Object> values) {
        defaults.putAll(values);
    }

    public g2.o_2 a() {
        g2.o_2 task = new g2.o_2();
        synchronized (this) {
            active = new HashMap<>(defaults);
        }
        task.setResult(Boolean.TRUE);
        return task;
    }

    public synchronized String getString(String key) {
        Object v = active.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String s = getString(key).trim();
        return s.equalsIgnoreCase("true") || s.equals("1");
    }
}
