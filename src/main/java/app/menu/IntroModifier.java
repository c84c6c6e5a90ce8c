/*
 * Fades its entity from alpha 0 to 0.8 in 0.4 seconds, then starts a second stage that scales the
 * owner's panel from 0 to 1 in 0.4 seconds using the owner's easing.
 */
package app.menu;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;

public final class IntroModifier extends AlphaModifier {
 public final FeedbackPopup owner;

 public IntroModifier(FeedbackPopup owner) {
  // Arguments are duration in seconds, start alpha and end alpha.
  super(0.4f, 0.0f, 0.8f);
  this.owner = owner;
 }

 @Override
 public void onModifierFinished(IEntity e) {
  // Once the fade-in is done, scale the panel in
  ScaleModifier scale = new ScaleModifier(
    0.4f, 0.0f, 1.0f, 0.0f, 1.0f, owner.easing);
  Entity panel = owner.panel;
  panel.registerEntityModifier(scale);
  // The panel becomes visible just as its scale starts at 0, so it grows from nothing instead of
  // appearing at full size.
  panel.setVisible(true);
  super.onModifierFinished(e);
 }

 @Override
 public void onModifierStarted(IEntity e) {
  super.onModifierStarted(e);
 }
}
