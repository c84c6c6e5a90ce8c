/*
 * Opens one of three feedback popup images from the activity's assets, selected by the index given
 * at construction. Index 0 and index 1 each open a specific image; every other value opens the
 * close image.
 */
package app.menu;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class IconTextureSource implements IInputStreamOpener {
 public final int index;
 public final FeedbackPopup owner;

 public IconTextureSource(FeedbackPopup owner, int index) {
  this.index = index;
  this.owner = owner;
 }

 @Override
 public InputStream open() throws IOException {
  switch (index) {
   case 0:
    return owner.activity.getAssets().open("gfx/reviewyes.png");
   case 1:
    return owner.activity.getAssets().open("gfx/reviewframe.png");
   default:
    return owner.activity.getAssets().open("gfx/close.png");
  }
 }
}
