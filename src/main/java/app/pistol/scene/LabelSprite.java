/*
 * A plain sprite fixed at (0, 0), with width f and height f2, that keeps a reference to its
 * GameScene.
 */
package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Label sprite of size f x f2 at (0, 0).
 */
public final class LabelSprite extends Sprite {

	public final GameScene gameScene;

	public LabelSprite(GameScene gameScene, float f, float f2, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0f, 0f, f, f2, textureRegion, vertexBufferObjectManager);
		this.gameScene = gameScene;
	}
}
