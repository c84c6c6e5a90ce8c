/*
 * Loads or unloads the GPU textures used by every sprite in a scene's entity tree. Both passes
 * collect the sprites first, then touch each distinct texture once, leave any texture in the skip
 * list alone, and request garbage collection at the end.
 */
package app.menu;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;

public abstract class BaseScene extends Scene {
    /**
     * Depth-first walk that adds a parent before its children, so nested sprites at any depth are
     * found.
     */
    public static void collectSprites(IEntity ent, ArrayList out) {
        if (ent instanceof Sprite) out.add((Sprite) ent);
        for (int j = 0; j < ent.getChildCount(); j++)
            collectSprites(ent.getChildByIndex(j), out);
    }
    public final void preloadTextures(ArrayList skip) {
        ArrayList loaded = new ArrayList();
        ArrayList tmp = new ArrayList();
        collectSprites(this, tmp);
        for (Object o : tmp) {
            ITexture tex = ((Sprite) o).getTextureRegion().getTexture();
            // The loaded list stops a texture shared by several sprites from being loaded twice in
            // one pass.
            if (!loaded.contains(tex) && !skip.contains(tex)) {
                if (!tex.isLoadedToHardware()) {
                    tex.load();
                    loaded.add(tex);
                }
            }
        }
        loaded.clear();
        System.gc();
    }
    /**
     * Mirrors preloadTextures: only textures currently on the hardware and not in skip are
     * unloaded, each once.
     */
    public final void unloadTextures(ArrayList skip) {
        ArrayList unloaded = new ArrayList();
        ArrayList tmp = new ArrayList();
        collectSprites(this, tmp);
        for (Object o : tmp) {
            ITexture tex = ((Sprite) o).getTextureRegion().getTexture();
            if (!unloaded.contains(tex) && !skip.contains(tex)) {
                if (tex.isLoadedToHardware()) {
                    tex.unload();
                    unloaded.add(tex);
                }
            }
        }
        unloaded.clear();
        System.gc();
    }
}
