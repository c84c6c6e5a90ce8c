/*
 * Draws a level backdrop for a GameScene6 at a fixed 800 by 800 size, and switches on GL dithering
 * each time it is about to be drawn. It keeps a reference to its scene.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Фоновая текстура уровня
 */
public final class BackgroundSprite2 extends Sprite {
	// Основная сцена уровня
	public final GameScene6 gameScene;

	
	public BackgroundSprite2(final GameScene6 gameScene, final float pX, final float pY,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
		// The width and height are fixed at 800 by 800 whatever the region's own size, so the
		// texture is scaled to fill that square.
		super(pX, pY, 800.0f, 800.0f, pTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}
	
	
	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {
		// The parent's preDraw runs first. Dithering is then enabled in the shared GL state, where
		// it stays set for later draws until something disables it.
		super.preDraw(pGLState, pCamera);
		// Включаем дизеринг для отрисовки спрайта
		pGLState.enableDither();
	}
}
