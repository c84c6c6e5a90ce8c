/*
 * Builds a horizontal row of icon sprites and attaches each one as a child, with icon i placed at
 * x = i × 20, so five icons start at 0, 20, 40, 60 and 80. Every icon is 12 pixels square, sits at
 * z index 1, is tinted 0.8 grey and is scaled to 0.8 around its centre (6, 6). A size of 0 gives
 * an empty array and no children.
 */
package app.pistol.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

// Row of small tinted icons, one per count.
public final class AmmoIconRow extends Entity {

    public final LevelSelectScene owner;
    public AmmoIconRow(LevelSelectScene owner, int size) {
        super();
        this.owner = owner;

        this.tint = 0.8f;
        this.dimTint = 0.2f;
        this.iconSize = 12;
        this.iconSpacing = 20;

        count = size;
        icons = new Sprite[size];
        for (int i = 0; i < size; i++) {
            icons[i] = new Sprite(i * iconSpacing, 0, iconSize, iconSize, owner.activity.iconRegion, owner.activity.vertexBufferManager);
            attachChild(icons[i]);

            icons[i].setZIndex(1);

            icons[i].setColor(tint, tint, tint);

            icons[i].setScaleCenter(iconSize / 2, iconSize / 2);
            icons[i].setScale(0.8f);
        }
    }

    public final float tint;
    public final float dimTint;
    public final float iconSize;
    public final float iconSpacing;
    public final Sprite[] icons;
    public final int count;
}
