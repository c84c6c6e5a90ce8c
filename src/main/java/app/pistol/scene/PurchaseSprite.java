/*
 * Buy button for the level-select scene: on touch down it starts a Google Play Billing purchase
 * flow for the first product in MainActivity.pendingList, using the billing client and activity
 * that MainActivity holds. The button is always 140 by 70 whatever the texture size.
 */
package app.pistol.scene;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.privanex.pistol.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class PurchaseSprite extends Sprite {

    public final LevelSelectScene scene;

    public PurchaseSprite(LevelSelectScene mActivity, float pX, float pY,
                          TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 140f, 70f, pTextureRegion, pVertexBufferObjectManager);
        scene = mActivity;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            MainActivity mainActivity = scene.activity;
            // While the product details list is still null the tap does nothing, so the button
            // only works once the details have been stored.
            if (mainActivity.pendingList != null) {
                ArrayList<BillingFlowParams.ProductDetailsParams> pList = new ArrayList<>();
                // Only the first entry is wrapped into the flow, and the cast expects the list to
                // hold ProductDetails objects.
                pList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails((ProductDetails) mainActivity.pendingList.get(0)).build());
                BillingFlowParams mParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(pList).build();
                // The flow is launched against mainActivity.activity with the single-product
                // params built above.
                mainActivity.billingClient.launchBillingFlow(mainActivity.activity, mParams);
            }
        }
        // Consumes every touch action, not only the down that starts the purchase.
        return true;
    }
}
