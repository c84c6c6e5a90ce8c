package app.pistol.scene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Выключатель режима бесконечных патронов
 */
public final class ToggleSwitchSprite extends AnimatedSprite {
	
	// Основная сцена меню
	public final LevelScene gameScene;

	
	public ToggleSwitchSprite(final LevelScene gameScene, final float pY,
			final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager vbo) {
		// Fixed at x 150 with size 60 by 60. Only the vertical position comes from the caller.
		super(150.0f, pY, 60.0f, 60.0f, pTiledTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}
	

	/**
	 * Each press flips infinityBullets and shows tile 1 on reloadButton when on, tile 0 when off.
	 * Only turning it on sets triggerPending. The setting is saved before the indicators refresh.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Проверяем события касания
		if (pSceneTouchEvent.isActionDown()) {
			// Если активирован бесконечный режим
			if (gameScene.activity.infinityBullets) {
				// Отключить
				gameScene.activity.infinityBullets = false;
				gameScene.reloadButton.setCurrentTileIndex(0);
			} else {
				// Включить
				gameScene.activity.infinityBullets = true;
				gameScene.reloadButton.setCurrentTileIndex(1);
				gameScene.triggerPending = true;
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
