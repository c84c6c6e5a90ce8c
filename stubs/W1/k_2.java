// Stand-in for Google's User Messaging Platform (consent) SDK under its obfuscated names, written from the game's calls; not the real library.
package W1;

// Privacy-options result: reports to the dismissed listener (the code, the error kind, is not
// passed on: the listener takes none).
public final class k_2 implements Runnable {
    private final app.callback.Callback listener;

    public k_2(app.callback.Callback listener, int code) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onCallback();
    }
}
