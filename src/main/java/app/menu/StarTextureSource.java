/*
 * Opens a feedback popup image from the activity's assets by index: 0 opens the "no" review image,
 * and any other value opens the star image.
 */
package app.menu;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class StarTextureSource implements IInputStreamOpener {
 public final int index;
 public final FeedbackPopup owner;

 public StarTextureSource(FeedbackPopup owner, int index) {
  this.index = index;
  this.owner = owner;
 }

 @Override
 public InputStream open() throws IOException {
  switch (index) {
   case 0:
    return owner.activity.getAssets().open("gfx/reviewno.png");
   default:
    return owner.activity.getAssets().open("gfx/star.png");
  }
 }
}
