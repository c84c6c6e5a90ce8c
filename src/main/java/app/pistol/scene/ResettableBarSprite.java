package app.pistol.scene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Вспомогательный класс движущегося изображения
public final class ResettableBarSprite extends Sprite {

    // Поля:
    public final float scaleFactor;

    public final GameScene owner;
    public final PooledMoveModifier helper;

    // Конструктор
    public ResettableBarSprite(GameScene mGameScene, VertexBufferObjectManager vbom) {
        // Size 18.6x5 uses the owner's helpDownRegion, so that region must exist before
        // construction.
        super(0, 0, 18.6f, 5f, mGameScene.helpDownRegion, vbom);  // передаём текстуру
        this.owner = mGameScene;
        scaleFactor = 0.15f;
        setZIndex(0);    // задаём слой отображения
        setCullingEnabled(true); // параметры обновления изображения
        // Scaling and rotation pivot on the centre, 9.3, 2.5.
        setScaleCenter(getWidth() / 2, getHeight() / 2);
        setRotationCenter(getWidth() / 2, getHeight() / 2);
        // The helper is built with this sprite, its scene and slot 22.
        helper = new PooledMoveModifier(this, mGameScene, 22);  // слот 22
    }

    // Сброс вспомогательного изображения [ResettableBarSprite]
    @Override
    public void reset() {
        // Only update and visibility are restored; position, scale and modifiers stay as they
        // were.
        setIgnoreUpdate(false);  // включение обновления
        setVisible(true);    // отрисовка изображения
    }

}
