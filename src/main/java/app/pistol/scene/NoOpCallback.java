/*
 * A Callback whose onCallback() does nothing, for callers that require one.
 */
package app.pistol.scene;

public final class NoOpCallback implements app.callback.Callback {
	public NoOpCallback() {
	}

	@Override
	public final void onCallback() {
	}
}
