/*
 * A generic pool whose category picks the item type: 0 builds rotated casing sprites, any other
 * value builds overlay sprites. Each new item is attached to the parent scene once, when it is
 * allocated. Obtaining an item resets it. Recycling only hides it and stops its updates, so pooled
 * items stay attached to the scene for reuse.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public final class SpritePool4 extends GenericPool
{
	public final int kind;
	public final PistolScene parent;

	public SpritePool4(final PistolScene scene, final TextureRegion ammoReg, final int category) {
		super();
		this.kind = category;
		this.parent = scene;
		// The region is only null-checked here and is not stored; items get their textures from
		// their own constructors.
		if (ammoReg == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
	}

	@Override
	public final Object onAllocatePoolItem() {
		Entity sprite = null;
		switch (this.kind) {
			case 0: {
				sprite = new RotatedCasingSprite(this.parent, this.parent.vertexBufferObjectManager);
				this.parent.attachChild(sprite);
				// Casings are re-sorted after attaching so the new sprite takes its z-ordered
				// place among the scene's children.
				this.parent.sortChildren();
				return sprite;
			}
			default: {
				sprite = new OverlaySprite(this.parent, this.parent.vertexBufferObjectManager);
				this.parent.attachChild(sprite);
				return sprite;
			}
		}
	}

	@Override
	public final void onHandleObtainItem(final Object o) {
		switch (this.kind) {
			// Both branches cast to the type this pool's kind allocated, so items must come from
			// the same pool.
			case 0: {
				((RotatedCasingSprite)o).reset();
				break;
			}
			default: {
				((OverlaySprite)o).reset();
				return;
			}
		}
	}

	@Override
	public final void onHandleRecycleItem(final Object o) {
		switch (this.kind) {
			case 0: {
				final Entity sprite = (RotatedCasingSprite)o;
				// Detaching is avoided; an ignored, invisible item costs no update or draw work
				// until it is obtained again.
				sprite.setIgnoreUpdate(true);
				sprite.setVisible(false);
				return;
			}
			default: {
				final Entity sprite = (OverlaySprite)o;
				sprite.setIgnoreUpdate(true);
				sprite.setVisible(false);
				return;
			}
		}
	}
}
