/*
 * Defines a shell sprite, 12 by 57.6 units and drawn from the owning scene's shell region, that
 * scales and rotates about its own middle.
 */
package app.pistol.scene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class BulletSprite2 extends Sprite {
	  public final RecycleModifier shellEffect;
	  public final MoveModifier moveModifier;
	  public final RotationModifier rotationModifier;
	  public final float minScale;
	  public final float maxScale;
	  
	  public final GameScene7 owner;

	  public BulletSprite2(final GameScene7 scene, final VertexBufferObjectManager vertexBufferObjectManager) {
	    super(0.0F, 0.0F, 12.0F, 57.600002F, scene.shellRegion, vertexBufferObjectManager);
	    this.owner = scene;
	    this.minScale = 0.55F;
	    this.maxScale = 0.1F;
	    setZIndex(8);
	    // Culling lets the engine skip drawing it while it is outside the camera.
	    setCullingEnabled(true);
	    setScaleCenter(getWidth() / 2.0F, getHeight() / 2.0F);
	    setRotationCenter(getWidth() / 2.0F, getHeight() / 2.0F);
	    this.shellEffect = new RecycleModifier(this, this.owner, 5);
	    // Both modifiers hold placeholder values until they are reset.
	    this.moveModifier = new MoveModifier(0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
	    this.rotationModifier = new RotationModifier(1.0F, 1.0F, 1.0F);
	  }

	  @Override
	  public final void reset() {
	    setIgnoreUpdate(false);
	    setVisible(true);
	  }
	}
