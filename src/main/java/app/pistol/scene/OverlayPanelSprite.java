/*
 * A sprite for GameScene5 that passes its four numbers straight to Sprite as x, y, width and
 * height, and turns on GL dithering before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class OverlayPanelSprite extends Sprite {
	public final GameScene5 scene;

	public OverlayPanelSprite(GameScene5 gameScene5, float pTextureWidth, float pY, float pMoveSpeed, float pXBorder, TextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pTextureWidth, pY, pMoveSpeed, pXBorder, pTextureRegion, vertexBufferObjectManager);
        scene = gameScene5;
    }

	@Override
	public final void preDraw(GLState pGLState, Camera camera) {
		super.preDraw(pGLState, camera);
		// Enabling dither after super.preDraw means it applies to this sprite's draw and remains
		// set in the GL state afterwards.
		pGLState.enableDither();
	}
}
