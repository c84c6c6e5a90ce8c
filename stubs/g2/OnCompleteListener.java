// Stand-in for Firebase (App, Remote Config, Tasks) under its obfuscated names, written from the game's calls; not the real library.
package g2;

public interface OnCompleteListener {
    void onComplete(o_2 task);
}
