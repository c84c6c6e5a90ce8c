/*
 * Input source for PromoScreen textures. Mode 0 opens the fixed gfx/yes.png asset. Any other mode
 * opens the owner's nextPath, which is read at the moment open is called and so must already be
 * set.
 */
package app.ads2;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class AssetStreamOpener implements IInputStreamOpener {
	public final int mode;
	public final PromoScreen owner;

	// === PUBLIC METHODS ===
	public AssetStreamOpener(PromoScreen promoScreen, int mode) {
		this.mode = mode;
		this.owner = promoScreen;
	}

	@Override
	public final InputStream open() throws IOException {
		switch (mode) {
			case 0:
				return this.owner.activity.getAssets().open("gfx/yes.png");
			default:
				return this.owner.activity.getAssets().open(this.owner.nextPath);
		}
	}
}
