/*
 * Opens one image as a stream from the activity's assets, so a texture can read it when it calls
 * open. The image is picked by the index fixed at construction.
 */
package app.pistol.scene;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

public final class MagazineAssetOpener implements IInputStreamOpener {
	
	// Позиция ассета в массиве
	public final int index;
	// Основная сцена уровня
	public final GameScene4 gameScene;

	
	public MagazineAssetOpener(final GameScene4 gameScene, final int index) {
		// Устанавливаем позицию ассета
		this.index = index;
		// Присоединяем сцену
		this.gameScene = gameScene;
	}
	
	
	/**
	 * If the asset is absent, AssetManager.open throws IOException, and it passes straight to the
	 * caller.
	 */
	@Override
	public InputStream open() throws IOException {
		// Возвращаем данные ассета по индексу
		switch (index) {
			case 0:
				return gameScene.activity.getAssets().open("13/magazine.png");
			case 1:
				return gameScene.activity.getAssets().open("13/trigger1.png");
			case 2:
				return gameScene.activity.getAssets().open("13/zatvor.png");
			case 3:
				return gameScene.activity.getAssets().open("13/help.png");
			// Any index outside 0 to 3, negatives included, falls back to the bullet image.
			default:
				return gameScene.activity.getAssets().open("gfx/bullet1.png");
		}
	}
}
