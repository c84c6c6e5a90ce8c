package app.pistol.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Спрайт, запускающий модификатор затвора по касанию
 */
public final class TouchSprite extends Sprite {
	
	// Основная сцена уровня
	public final GameScene3 gameScene;

	
	/**
	 * Touch area that drives the slide back along the path stored in the scene. The scene's slide
	 * fields must be set before the first touch.
	 */
	public TouchSprite(final GameScene3 gameScene, final float pX, final float pY,
			final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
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
	 * Only ACTION_DOWN acts, so a held or moving finger does not restart the slide. Touches are
	 * ignored while reloading, and every event is reported as handled.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Обработка нажатия пальцем по спрайту
		if (pSceneTouchEvent.isActionDown()) {
			// При перезаряжании оружие не срабатывает
			if (!this.gameScene.reloading) {
				// Сбрасываем взвод курка
				this.gameScene.cocked = false;
				// Снимаем блокировку
				this.gameScene.slideLocked = false;
				// Инициализируем модификатор
				this.gameScene.slideBack.reset(this.gameScene.releaseSpeed,
						this.gameScene.sliderStartX, this.gameScene.sliderEndX,
						this.gameScene.sliderStartY, this.gameScene.sliderEndY);
				// Запускаем модификатор
				this.gameScene.slide.unregisterEntityModifier(this.gameScene.slideBack);
				this.gameScene.slide.registerEntityModifier(this.gameScene.slideBack);
				// Проигрываем звук
				if (this.gameScene.magazineSound != null) {
					// The sound is optional. Without a loaded magazine sound the slide still
					// moves.
					this.gameScene.magazineSound.play();
				}
			}
		}
		// Разрешаем управление дальше
		return true;
	}
}
