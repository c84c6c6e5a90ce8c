// Stand-in for a UMP consent type under the renamed name the game uses, written from the game's calls; not the real library.
package app.callback;

import app.result.LoadedResult;

// Consent form loaded.
public interface ResultListener {
    void storeResult(LoadedResult result);
}
