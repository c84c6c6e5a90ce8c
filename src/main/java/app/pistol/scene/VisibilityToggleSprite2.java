package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Переключатель видимости скрытого блока
 */
public final class VisibilityToggleSprite2 extends Sprite {

	// Основная сцена уровня
	public final GameScene6 gameScene;

	
	public VisibilityToggleSprite2(final GameScene6 gameScene, final float pY,
			final TextureRegion pTextureRegion, final VertexBufferObjectManager vbo) {
		// Fixed at x 150 with size 60 by 60.
		super(150.0f, pY, 60.0f, 60.0f, pTextureRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
	}
	

	/**
	 * Each press flips the visibility of the scene's hidden sprite. That sprite holds the only
	 * state, and nothing is saved.
	 */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Проверяем события касания
		if (pSceneTouchEvent.isActionDown()) {
			// Если скрытый блок виден
			if (gameScene.hiddenSprite.isVisible()) {
				// Спрятать
				gameScene.hiddenSprite.setVisible(false);
			} else {
				// Показать скрытый блок
				gameScene.hiddenSprite.setVisible(true);
			}
			// Проигрываем звук переключения
			if (gameScene.activity.soundEffect != null) {
				gameScene.activity.soundEffect.play();
			}
		}
		// Разрешаем управление дальше
		return true;
	}
}
