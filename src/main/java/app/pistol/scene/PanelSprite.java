/*
 * An 800-wide sprite for GameScene5, fixed at (0, 150) with a caller-chosen height, that turns on
 * GL dithering before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PanelSprite extends Sprite {
	public final GameScene5 scene;

	public PanelSprite(GameScene5 gameZombieScene, float pHeight,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		// Only the height varies; e.g. a pHeight of 200 covers y 150 to 350.
		super(0, 150, 800, pHeight, pTextureRegion, vertexBufferObjectManager);
		scene = gameZombieScene;
	}

	@Override
	public final void preDraw(GLState pGLState, Camera camera) {
		super.preDraw(pGLState, camera);
		pGLState.enableDither();
	}
}
