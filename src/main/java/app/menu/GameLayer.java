/*
 * A scene that exposes a sprite, an outline line and a scale modifier as public fields for other
 * code to set.
 */
package app.menu;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.Sprite;

public final class GameLayer extends BaseScene {
 public Sprite sprite;
 public Line outline;
 public ScaleModifier scaleModifier;
}
