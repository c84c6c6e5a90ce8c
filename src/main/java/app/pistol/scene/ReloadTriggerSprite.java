/*
 * Touch button for a GameScene2 that, on a finger press while not reloading, clears the armed and
 * cocked flags. It then restarts slideModifier on bodySprite from bodyX/bodyY toward
 * bodyTargetX/bodyTargetY with hammerPressScale, and plays the magazine sound when present.
 * Dithering is enabled before each draw.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class ReloadTriggerSprite extends Sprite {

	// Основная сцена уровня
	public final GameScene2 gameScene;

	
	public ReloadTriggerSprite(final GameScene2 gameScene, final float pX, final float pY, final float pWidth,
			final float pHeight, final TextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}

	
	@Override
	public void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		// Включаем дизеринг для отрисовки спрайта
		pGLState.enableDither();
	}

	
	/**
	 * Always returns true, so every touch phase counts as handled. Only the down phase acts, and
	 * it is ignored entirely while reloading is true.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Обработка нажатия пальцем по спрайту
		if (pSceneTouchEvent.isActionDown()) {
			// При перезаряжании оружие не срабатывает
			if (!gameScene.reloading) {
				// Сбрасываем флаги
				gameScene.armed = false;
				gameScene.cocked = false;
				// Инициализируем модификатор
				gameScene.slideModifier.reset(gameScene.hammerPressScale, gameScene.bodyX, gameScene.bodyTargetX,
						gameScene.bodyY, gameScene.bodyTargetY);
				// Запускаем модификатор
				gameScene.bodySprite.unregisterEntityModifier(gameScene.slideModifier);
				// Removing the modifier before adding it back means repeated presses restart the
				// one shared instance rather than stacking it. The reset call has already
				// reinitialised it.
				gameScene.bodySprite.registerEntityModifier(gameScene.slideModifier);
				// Проигрываем звук
				if (gameScene.magazineSound != null) {
					// Skipped when no magazine sound exists, so the slide still runs without
					// audio.
					gameScene.magazineSound.play();
				}
			}
		}
		// Разрешаем управление дальше
		return true;
	}
}
