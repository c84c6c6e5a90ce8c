/*
 * A sprite for GameScene6 with a fixed width of 780 that turns on GL dithering before each draw;
 * the constructor's first two numbers become x and y, and the third becomes the height.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ProgressSprite extends Sprite {
	public final GameScene6 scene;

	public ProgressSprite(GameScene6 gameScene, float pTextureWidth, float pY, float pMoveSpeed, TextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // e.g. passing 10, 20 and 40 gives a 780x40 sprite at (10, 20).
        super(pTextureWidth, pY, 780, pMoveSpeed, pTextureRegion, vertexBufferObjectManager);
        scene = gameScene;
    }

	@Override
	public final void preDraw(GLState pGLState, Camera camera) {
		super.preDraw(pGLState, camera);
		pGLState.enableDither();
	}
}
