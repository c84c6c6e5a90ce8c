/*
 * A tappable sprite for GameScene that throws the scene's drag layer away once. It restarts the
 * shared dragModifier on dragLayer with a random sideways offset and a fixed upward offset, then
 * plays pinSound if it is loaded.
 */
package app.game.scene;

import app.util.GameUtils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class SlideSprite extends Sprite
{
    public final GameScene owner;

    public SlideSprite(GameScene owner, TextureRegion texture, VertexBufferObjectManager vbo)
    {
        super(150, 30, 200, 240, texture, vbo);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float touchX_, float touchY_)
    {
        if ( pSceneTouchEvent.isActionDown() ) {
        	GameScene scene = owner;
        	    
	    // Only the first tap in stage 1 throws the layer away
	    if ( scene.stage != 1) return false;

	    // Raising stage to 2 makes the guard above reject every later tap.
	    scene.stage += 1;
	    
        	    // For example, if randomInt returns 40, distance is -160. The reset below then
        	    // gets startX and startX - 160 as its x pair, and startY and startY - 500 as its y
        	    // pair.
        	    float distance = GameUtils.randomInt(100) - 200;
        	    
            scene.dragLayer.unregisterEntityModifier(scene.dragModifier);
            scene.dragModifier.reset(0.2f, scene.startX, scene.startX+distance, scene.startY, scene.startY + -500.0f);
            scene.dragLayer.registerEntityModifier( scene.dragModifier );
            if ( scene.pinSound != null ) scene.pinSound.play();
        }
        // Returning false, even after acting, leaves the touch unconsumed, so areas below still
        // receive it.
        return false;
    }
}
