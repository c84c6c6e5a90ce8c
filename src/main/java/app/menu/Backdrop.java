/*
 * A full-size sprite placed at the origin behind the feedback popup. Its touch handler reports
 * every touch as handled, so taps on it do not pass to entities below.
 */
package app.menu;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class Backdrop extends Sprite {
 public final FeedbackPopup owner;

 public Backdrop(FeedbackPopup owner,
       float pWidth, float pHeight,
       ITextureRegion tr,
       VertexBufferObjectManager vbo) {
  super(0.0f, 0.0f, pWidth, pHeight, tr, vbo);
  this.owner = owner;
 }

 @Override
 public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
            float pTouchAreaLocalX,
            float pTouchAreaLocalY) {
  if (pSceneTouchEvent.isActionDown())
  ;
  // Returns true for every action, not only down events, so the whole gesture is consumed.
  return true;
 }
}
