package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Выключатель режима вибрации
 */
public final class SoundToggleSprite extends Sprite {
	
	// Основная сцена меню
	public final GameScene3 gameScene;

	
	public SoundToggleSprite(final GameScene3 gameScene, final float pY,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
		// Fixed at x 80 with size 60 by 60. Only the vertical position comes from the caller.
		super(80.0f, pY, 60.0f, 60.0f, pTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}
	

	/**
	 * Each press flips vibrationEnabled. Turning it off also stops any running vibration and greys
	 * the sprite to half brightness, and turning it on restores full colour. The setting is saved
	 * before the indicators refresh.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Проверяем события касания
		if (pSceneTouchEvent.isActionDown()) {
			// Если активирована вибрация
			if (gameScene.activity.vibrationEnabled) {
				// Отключаем вибрацию
				gameScene.activity.vibrationEnabled = false;
				// Останавливаем вибрацию
				gameScene.stopVibration();
				// Обесцвечиваем спрайт
				setColor(0.5f, 0.5f, 0.5f);
			} else {
				// Включаем вибрацию
				gameScene.activity.vibrationEnabled = true;
				// Цветной спрайт
				setColor(1.0f, 1.0f, 1.0f);
			}
			// Сохраняем настройки приложения
			gameScene.activity.savePreferences();
			// Проигрываем звук переключения
			if (gameScene.activity.soundEffect != null) {
				gameScene.activity.soundEffect.play();
			}
			// Обновляем данные игры
			gameScene.refreshIndicators();
		}
		// Разрешаем управление дальше
		return true;
	}
}
