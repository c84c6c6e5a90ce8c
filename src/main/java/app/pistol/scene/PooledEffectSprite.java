package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PooledEffectSprite extends Sprite {

	// Основная сцена уровня
	public final GameScene gameScene;

	// Коэффициент масштабирования 0.15f
	public final float scale;

	// Эффект затухания и перемещения
	public final PooledMoveModifier flashEffect;

	// Эффект затухания прозрачности
	public final AlphaFadeModifier smokeEffect;


	public PooledEffectSprite(final GameScene gameScene, final VertexBufferObjectManager vbo) {
		// Size is fixed at 80 by 43.2, and the texture comes from the activity's effect region.
		super(0.0f, 0.0f, 80.0f, 43.2f, gameScene.activity.effectRegion, vbo);
		// Задаем ссылку на сцену
		this.gameScene = gameScene;
		// Создаем постоянный коэффициент масштабирования
		scale = 0.15f;
		// Установка z-индекса
		this.setZIndex(9);
		// Включаем отсечение спрайта
		this.setCullingEnabled(true);
		// Устанавливаем центр вращения и масштабирования
		this.setScaleCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		// Scaling and rotation pivot on the centre, 40 by 21.6, so the effect grows and turns in
		// place.
		this.setRotationCenter(this.getWidth() / 2.0f, this.getHeight() / 2.0f);
		// Эффект затухания и перемещения
		flashEffect = new PooledMoveModifier(this, gameScene, 23);
		// Эффект затухания прозрачности
		smokeEffect = new AlphaFadeModifier(this, gameScene, 8);
	}

	
	/**
	 * Called when the pool hands the sprite out. It undoes the hidden, update-ignored state set on
	 * recycle.
	 */
	@Override
	public void reset() {
		// Снимаем ненужные настройки
		this.setIgnoreUpdate(false);
		this.setVisible(true);
	}
}
