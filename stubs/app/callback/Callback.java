// Stand-in for a UMP consent type under the renamed name the game uses, written from the game's calls; not the real library.
package app.callback;

// Privacy-options form dismissed.
public interface Callback {
    void onCallback();
}
