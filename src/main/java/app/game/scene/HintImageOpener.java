/*
 * Opens an image stream for a texture on demand, reading from the scene's activity assets: the
 * slide image for variant 0 and the hint image for any other variant.
 */
package app.game.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class HintImageOpener implements IInputStreamOpener {
   public final BaseGameScene scene;
   public final int variant;

   public HintImageOpener(BaseGameScene scene, int variant) {
      this.variant = variant;
      this.scene = scene;
   }

   @Override
   public final InputStream open() throws IOException {
      return this.variant != 0 ? this.scene.activity.getAssets().open("gfx/hint.png") : this.scene.activity.getAssets().open("gfx/slide.png");
   }
}
