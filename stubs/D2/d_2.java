// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package D2;

import g2.o_2;

// Installations: f = id task, d = token task (both complete at once).
public class d_2 {
    public o_2 f() {
        o_2 t = new o_2();
        t.setResult(null);
        return t;
    }

    public o_2 d() {
        o_2 t = new o_2();
        t.setResult(null);
        return t;
    }
}
