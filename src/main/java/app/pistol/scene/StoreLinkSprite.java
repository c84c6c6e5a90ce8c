package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ссылка на страницу приложения
 */
public final class StoreLinkSprite extends Sprite {

	// Основная сцена меню
	public final MainMenuScene gameScene;

	
	public StoreLinkSprite(final MainMenuScene gameScene, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager vbo) {
		// Placed at the origin with the texture's own size.
		super(0.0f, 0.0f, pTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}

	
	/**
	 * The parent handler runs first, but its result is discarded and true is always returned. On
	 * press feedbackShown is set and saved right after the store opens.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Вызываем родительское событие
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		// Проверяем события касания
		if (pSceneTouchEvent.isActionDown()) {
			// Открываем страницу с приложением
			gameScene.activity.openStore("com.privanex.pistol", "pistol");
			// Запоминаем переход на страницу
			gameScene.activity.feedbackShown = true;
			// Сохраняем настройки
			gameScene.activity.savePreferences();
			// Проигрываем звук нажатия
			if (gameScene.activity.soundEffect != null) {
				gameScene.activity.soundEffect.play();
			}
		}
		// Разрешаем управление дальше
		return true;
	}
}
