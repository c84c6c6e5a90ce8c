package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Создает спрайт с функцией перехода на страничку разработчика.
 */
public final class MarketLinkSprite extends Sprite {
    public final AdManager host;

    public MarketLinkSprite(AdManager host, float x, float width, float height, ITextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, 0.0F, width, height, textureRegion, vertexBufferObjectManager);
        this.host = host;
    }

    /**
     * Открывает страничку разработчика при нажатии на спрайт.
     *
     * @param touchEvent A {@link TouchEvent} object containing details of the touch event.
     * @param localX     The x-coordinate of the touch event in the local coordinate system of the sprite.
     * @param localY     The y-coordinate of the touch event in the local coordinate system of the sprite.
     * @return always {@code true}.
     */
    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // Only the down event opens the store page, so one tap opens it once.
        if (touchEvent.isActionDown()) {
            Uri uri = Uri.parse("market://search?q=pub:ExampleStudio");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            Context ctx = this.host.activity;
            // The intent starts only when some activity can handle it; with no handler,
            // startActivity would throw ActivityNotFoundException.
            if (ctx.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                ctx.startActivity(intent);
                // offlineReady makes the click event log once, on the first successful open; later
                // taps still open the page but log nothing.
                if (!this.host.offlineReady) {
                    this.host.offlineReady = true;
                    this.host.analytics.activity
                            .logEvent("Home ad banner offline clicked", "pub:ExampleStudio");
                }
            }
        }
        return true;
    }

    @Override
    public final void preDraw(GLState gl, Camera camera) {
        super.preDraw(gl, camera);
        gl.enableDither();
    }
}
