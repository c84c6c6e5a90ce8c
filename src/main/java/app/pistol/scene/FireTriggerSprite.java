/*
 * Touch button for a GameScene2. A finger press, made while the scene is not reloading, clears the
 * scene's armed and cocked flags. It then restarts the scene's slideModifier on bodySprite, using
 * hammerPressScale and the body start and target coordinates, and plays the magazine sound if one
 * exists. It also turns on dithering before drawing.
 */
package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class FireTriggerSprite extends Sprite {

	// Основная сцена уровня
	public final GameScene2 gameScene;

	
	public FireTriggerSprite(final GameScene2 gameScene, final float pX, final float pY, final float pWidth,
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
	 * Returns true for every event, so moves and releases also count as handled. Only ACTION_DOWN
	 * does anything, and while reloading is set a press does nothing.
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
				// Unregistering first keeps the single shared modifier from being attached twice
				// on rapid presses. The reset above rewinds it to the start coordinates.
				gameScene.bodySprite.registerEntityModifier(gameScene.slideModifier);
				// Проигрываем звук
				if (gameScene.magazineSound != null) {
					// The null check lets the slide run silently when no magazine sound is
					// present.
					gameScene.magazineSound.play();
				}
			}
		}
		// Разрешаем управление дальше
		return true;
	}
}
