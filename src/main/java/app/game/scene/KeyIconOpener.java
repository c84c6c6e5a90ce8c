/*
 * Supplies a texture's image stream from the scene's activity assets, choosing the key image for
 * variant 0 and the vibration image for any nonzero variant.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class KeyIconOpener implements IInputStreamOpener {
   public final BaseGameScene scene;
   public final int variant;

   public KeyIconOpener(BaseGameScene scene, int variant) {
      this.variant = variant;
      this.scene = scene;
   }

   @Override
   public final InputStream open() throws IOException {
      return this.variant != 0 ? this.scene.activity.getAssets().open("gfx/vibration.png") : this.scene.activity.getAssets().open("gfx/key.png");
   }
}
