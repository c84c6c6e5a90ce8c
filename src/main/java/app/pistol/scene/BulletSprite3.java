/*
 * A bullet sprite for GameScene10, drawn from the owner's caseRegion at 18.6 by 5 units. It
 * carries its own PooledMoveModifier, so each instance keeps its own move.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BulletSprite3 extends Sprite {
   public final GameScene10 owner;
   public final float speed;
   public final PooledMoveModifier moveModifier;
   public BulletSprite3(GameScene10 owner, VertexBufferObjectManager vertexBufferObjecteManager) {
      super(0.0f, 0.0f, 18.6f, 5.0f, owner.caseRegion, vertexBufferObjecteManager);

      this.owner = owner;
      this.speed = 0.15f;

      this.setZIndex(0);
      this.setCullingEnabled(true);
      // Scaling and rotation both pivot on the centre, (9.3, 2.5) for the 18.6 by 5 size.
      this.setScaleCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
      this.setRotationCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);

      this.moveModifier = new PooledMoveModifier(this, this.owner, 19);
   }
   /**
    * Replaces the base reset rather than calling it, so only the update and visibility flags
    * change; position, rotation and modifiers stay as they were.
    */
   @Override
   public final void reset() {
      this.setIgnoreUpdate(false);
      this.setVisible(true);
   }
}
