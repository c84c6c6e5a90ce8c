// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package K2;

import java.util.Date;

// Backoff metadata: b = no fetch before this time.
public final class q_2 {
    public Date b = new Date(0L);
}
