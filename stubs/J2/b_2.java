// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package J2;

// Fetch continuation (realtime config).
public final class b_2 {
    public b_2(K2.p_2 client, g2.o_2 idTask, g2.o_2 tokenTask, int kind) {
    }
}
