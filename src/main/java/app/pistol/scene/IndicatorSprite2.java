package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class IndicatorSprite2 extends Sprite {

	// Основная сцена уровня
	public final LevelScene gameScene;

	
	public IndicatorSprite2(final LevelScene gameScene, final VertexBufferObjectManager vbo) {
		// Вызываем предка с настройками по умолчанию
		super(0.0f, 0.0f, 18.6f, 5.0f, gameScene.smokeRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
		// Задаем позицию на уровне
		this.setZIndex(0);
		// Включаем отсечение спрайта
		this.setCullingEnabled(true);
		// Устанавливаем центр вращения и масштабирования
		this.setScaleCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		// Pivot at the centre, 9.3 by 2.5, so scaling and rotation keep the sprite in place.
		this.setRotationCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		// Создаем модификатор для спрайта
		new RecycleModifier(this, gameScene, 8);
	}

	
	/**
	 * Restores updates and visibility when the sprite is reused.
	 */
	@Override
	public void reset() {
		// Снимаем ненужные настройки
		this.setIgnoreUpdate(false);
		this.setVisible(true);
	}
}
