/*
 * GenericPool whose kind chooses what it makes: 0 a GlowSprite, 1 a SparkSprite2, any other value
 * an EmitterSprite. A new item is attached to the scene once, when allocated, and stays attached;
 * recycling hides it and stops its updates, and obtaining turns both back on. The texture region
 * passed in is only checked for null, not stored.
 */
package app.game.scene;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class EntityPool extends GenericPool {
	
	public final GameScene playfield;
	public final int kind;

	public EntityPool(final GameScene scene, final TextureRegion explosionRegion,	final int kind) {
		this.kind = kind;
		// Every kind shares one body: store the scene and reject a null region.
		switch (kind) {
		case 1:
		case 2:
		default:
			this.playfield = scene;
			if (explosionRegion != null) { break; }
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

    @Override
    public final Object onAllocatePoolItem() {
        // Kind 2 and any value other than 0 or 1 fall to default; the order of the labels does not
        // matter.
        switch (kind) {
        default:
            final GameScene playfield = this.playfield;
            final EmitterSprite emitter = new EmitterSprite(playfield, playfield.vertexBufferManager);
            // Attached only here, so each item joins the scene graph once however often it is
            // reused.
            playfield.selfScene.attachChild(emitter);
            return emitter;
        case 0:
            final GameScene sparks = this.playfield;
            final GlowSprite glowSprite = new GlowSprite(sparks, sparks.vertexBufferManager);
            sparks.selfScene.attachChild(glowSprite);
            return glowSprite;
        case 1:
            final GameScene ring = this.playfield;
            final SparkSprite2 spark = new SparkSprite2(ring, ring.vertexBufferManager);
            ring.selfScene.attachChild(spark);
            return spark;
        }
    }

    @Override
    public final void onHandleObtainItem(final Object pItem) {
        switch (kind) {
        default:
            final EmitterSprite debris = (EmitterSprite) pItem;
            // The sprite's reset only restores updates and visibility; the caller places it.
            debris.reset();
            return;
        case 0:
            final GlowSprite sparks = (GlowSprite) pItem;
            sparks.reset();
            return;
        case 1:
            final SparkSprite2 ring = (SparkSprite2) pItem;
            ring.reset();
            return;
        }
    }

    @Override
    public final void onHandleRecycleItem(final Object pItem) {
        switch (kind) {
        default:
            final EmitterSprite emitter = (EmitterSprite) pItem;
            // ScaleRecycleModifier also hides and freezes an item before recycling it, so these
            // calls may repeat work already done.
            emitter.setIgnoreUpdate(true);
            emitter.setVisible(false);
            break;
        case 0:
            final GlowSprite glowSprite = (GlowSprite) pItem;
            glowSprite.setIgnoreUpdate(true);
            glowSprite.setVisible(false);
            break;
        case 1:
            final SparkSprite2 spark = (SparkSprite2) pItem;
            spark.setIgnoreUpdate(true);
            spark.setVisible(false);
            break;
        }
    }
}
