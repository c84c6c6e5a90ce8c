/*
 * 600x600 sprite made by a kind 0 EntityPool, holding a RecycleModifier and a pair of alpha
 * modifiers. The fade-in (mode 0), when it finishes, starts the fade-out (mode 1) for half of
 * duration.
 */
package app.game.scene;

import app.pistol.scene.RecycleModifier;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class GlowSprite extends Sprite {

	public final GameScene playfield;

	public final RecycleModifier timer;
    public final FadeModifier2 fadeInModifier;
    public final FadeModifier2 fadeOutModifier;
	
    /**
     * Read by FadeModifier2 to size the fade-out.
     */
    public float duration = 0.15f;

    public GlowSprite(final GameScene scene, final VertexBufferObjectManager vbo) {
        super(0, 0, 600, 600, scene.arrowTextureRegion, vbo);
		playfield = scene;
        this.setZIndex(9);
        this.setCullingEnabled(true);
        timer = new RecycleModifier(this, playfield, 14);
        fadeInModifier = new FadeModifier2(this, playfield, 0);
        fadeOutModifier = new FadeModifier2(this, playfield, 1);
    }

    @Override
    public final void reset() {
        setIgnoreUpdate(false);
        setVisible(true);
    }
}
