/*
 * A Text that remembers its construction position as an anchor and scales about its initial
 * centre. updateLabel swaps the text and then repositions it using the new size and current scale,
 * and its touch handler consumes every touch.
 */
package app.menu;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TextLabel extends Text {
 public final float anchorX, anchorY;

 public TextLabel(float pX, float pY, String text, IFont font, int capacity, VertexBufferObjectManager vbo) {
  super(pX, pY, font, text, capacity, vbo);
  this.anchorX = pX;
  this.anchorY = pY;
  setScaleCenter(getWidth() / 2, getHeight() / 2);
 }

 public final void updateLabel(int index, String updatedText) {
  setText(updatedText);
  // Keep the scaled label anchored at its original position
  float newX = anchorX
   - (getWidth() / 2 * getScaleX())
   - (getWidth() * (1 - getScaleX()) / 2);
  float newY = anchorY - (getHeight() * (1 - getScaleY()) / 2);
  setPosition(newX, newY);
 }

 @Override
 public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
  if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp()) { }
  // Returns true for every touch, whatever the action.
  return true;
 }
}
