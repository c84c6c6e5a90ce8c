package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of effect sprites. The type picks the class: 0 is arrows, 1 is pooled effects, anything
 * else is plain effects. Items are Object, so each hook casts by type.
 */
public final class SpritePool extends GenericPool<Object> {

	// Тип пула
	public final int type;
	// Основная сцена уровня
	public final GameScene gameScene;

	
	/**
	 * A null texture region is rejected for every type. The region itself is not kept, because new
	 * sprites take the particle region from the scene.
	 */
	public SpritePool(final GameScene gameScene, final TextureRegion textureRegion, final int type) {
		// Вызываем родительский конструктор
		super();
		// Запоминаем тип пула
		this.type = type;
		// Проверяем пустые указатели и сохраняем необходимые данные
		switch (type) {
			case 1:
				this.gameScene = gameScene;
				if (textureRegion == null) {
					throw new IllegalArgumentException("The texture region must not be NULL");
				}
				break;
			case 2:
				this.gameScene = gameScene;
				if (textureRegion == null) {
					throw new IllegalArgumentException("The texture region must not be NULL");
				}
				break;
			default:
				this.gameScene = gameScene;
				if (textureRegion == null) {
					throw new IllegalArgumentException("The texture region must not be NULL");
				}
				break;
		}
	}

	
	@Override
	public Object onAllocatePoolItem() {
		// Выбираем необходимый пул
		switch (type) {
			// Every new sprite is attached to the scene layer when allocated. Recycling only hides
			// it and never detaches it.
			case 0:
				// Создаем спрайт стрелы
				final ResettableBarSprite arrowSprite = new ResettableBarSprite(gameScene, gameScene.vertexBufferObjectManager);
				// Добавляем спрайт на уровень
				gameScene.attachChild(arrowSprite);
				// Возвращаем спрайт
				return arrowSprite;
			case 1:
				// Создаем спрайт эффекта
				final PooledEffectSprite pooledEffectSprite = new PooledEffectSprite(gameScene, gameScene.vertexBufferObjectManager);
				// Добавляем спрайт на уровень
				gameScene.attachChild(pooledEffectSprite);
				// Возвращаем спрайт
				return pooledEffectSprite;
			default:
				// Создаем спрайт эффекта
				final EffectSprite effectSprite = new EffectSprite(gameScene, gameScene.vertexBufferObjectManager);
				// Добавляем спрайт на уровень
				gameScene.attachChild(effectSprite);
				// Возвращаем спрайт
				return effectSprite;
		}
	}
	
	
	/**
	 * Undoes the hidden, update-ignored state set on recycle.
	 */
	@Override
	public void onHandleObtainItem(Object pItem) {
		// Перед получением сбрасываем спрайты из пула
		switch (type) {
			case 0:
				((ResettableBarSprite)pItem).reset();
				break;
			case 1:
				((PooledEffectSprite)pItem).reset();
				break;
			default:
				((EffectSprite)pItem).reset();
				break;
		}
	}
	
	
	/**
	 * Recycled sprites stay in the layer, but updates skip them and they are not drawn until
	 * obtained again.
	 */
	@Override
	public void onHandleRecycleItem(Object pItem) {
		// Перед внесением в пул отключаем и скрываем спрайт
		switch (type) {
			case 0:
				final Entity arrowSprite = (ResettableBarSprite)pItem;
				arrowSprite.setIgnoreUpdate(true);
				arrowSprite.setVisible(false);
				break;
			case 1:
				final Entity pooledEffectSprite = (PooledEffectSprite)pItem;
				pooledEffectSprite.setIgnoreUpdate(true);
				pooledEffectSprite.setVisible(false);
				break;
			default:
				final Entity effectSprite = (EffectSprite)pItem;
				effectSprite.setIgnoreUpdate(true);
				effectSprite.setVisible(false);
				break;
		}
	}
}
