/*
 * Extends the loading screen with an ad overlay drawn above the bar and text, and switches the
 * engine to the activity's promo scene in one of two modes. pulseScale animates the bar fill.
 * showOfflineAd shows the overlay's static image and makes it non-interactive. showOnlineAd shows
 * a frame panel, rebuilding it first when the overlay is marked dirty, and makes it interactive.
 * Both show methods stop the backdrop's move and fade, park it at x 0 with alpha 0, log an event
 * and record the scene name.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import app.ads.TypedDelegate;
import app.ads2.FrameSprite;
import app.ads2.PromoScreen;

import org.andengine.entity.Entity;

public final class PromoScene extends AdvertisingScene {
	  public final PromoScreen adOverlay;
	  public final MainActivity activity;

	  public PromoScene(final MainActivity activity) {
	    super(activity);
	    this.activity = activity;
	    this.adOverlay = new PromoScreen(
	      activity.activity, 
	      activity.font, 
	      activity.barRegion, 
	      this, 
	      new TypedDelegate(this, 12));
	    attachChild(this.adOverlay);
	    // 20 keeps the overlay above the bar (10) and the fill (11); sortChildren applies the
	    // order.
	    this.adOverlay.setZIndex(20);
	    sortChildren();
	  }
	  
	  // restarts the shrinking animation of the progress bar fill
	  public final void pulseScale() {
	    // Unregistering first keeps the same modifier from being registered twice when this is
	    // called again mid-animation.
	    this.barFill.unregisterEntityModifier(this.barScaleModifier);
	    // Over 2.8 s the fill's X scale goes from 0.7777778 to 0 while Y stays at 1. The fill
	    // starts at about 350 of its 450 width and shrinks to nothing toward its right edge.
	    this.barScaleModifier.reset(2.8F, 0.7777778F, 0.0F, 1.0F, 1.0F);
	    this.barFill.registerEntityModifier(this.barScaleModifier);
	  }
	  
	  public final void showOfflineAd() {
	    final PromoScreen localPromoScreen = this.adOverlay;
	    Entity adPanel = localPromoScreen.backdrop;
	    if ((localPromoScreen.promoImage != null) && (!localPromoScreen.promoImage.isVisible())) {
	    	localPromoScreen.promoImage.setVisible(true);
	    }
	    if ((localPromoScreen.panel != null) && (localPromoScreen.panel.isVisible())) {
	    	localPromoScreen.panel.setVisible(false);
	    }
	    localPromoScreen.interactive = false;
	    adPanel.unregisterEntityModifier(localPromoScreen.moveModifier);
	    adPanel.unregisterEntityModifier(localPromoScreen.fadeEffect);
	    adPanel.setAlpha(0.0F);
	    adPanel.setX(0.0F);
	    ((PromoScene) localPromoScreen.prefs.target).activity.logEvent("Home ad offline showed", localPromoScreen.nextPackage);
	    MainActivity gameActivity = this.activity;
	    MainActivity.getEngineOf(gameActivity).setScene(gameActivity.promoScene);
	    gameActivity.currentScene = "promoScene";
	  }
	  
	  public final void showOnlineAd() {
	    final PromoScreen localPromoScreen = this.adOverlay;
	    Entity adLayer = localPromoScreen.backdrop;
	    // The flag is cleared before rebuilding. The old panel is detached and disposed before a
	    // new one sized to the screen replaces it.
	    if (localPromoScreen.dirty) {
	    	localPromoScreen.dirty = false;
	      if (localPromoScreen.panel != null) {
	    	  localPromoScreen.panel.detachSelf();
	    	  localPromoScreen.panel.dispose();
	      }
	      localPromoScreen.panel = null;
	      localPromoScreen.panel = new FrameSprite(localPromoScreen, 
	    		  localPromoScreen.screenWidth, 
	    		  localPromoScreen.screenHeight, 
	    		  localPromoScreen.atlasRegion, 
	    		  localPromoScreen.bufferManager);
	      adLayer.attachChild(localPromoScreen.panel);
	      // 21 puts the new panel above the backdrop's other children once they are sorted.
	      localPromoScreen.panel.setZIndex(21);
	      adLayer.sortChildren();
	    }
	    if (localPromoScreen.promoImage != null) {
	    	localPromoScreen.promoImage.setVisible(false);
	    }
	    if (localPromoScreen.panel != null) {
	    	localPromoScreen.panel.setVisible(true);
	    }
	    // Unlike the offline path, the overlay accepts input here.
	    localPromoScreen.interactive = true;
	    adLayer.unregisterEntityModifier(localPromoScreen.moveModifier);
	    adLayer.unregisterEntityModifier(localPromoScreen.fadeEffect);
	    adLayer.setAlpha(0.0F);
	    adLayer.setX(0.0F);
	    ((PromoScene) localPromoScreen.prefs.target).activity.logEvent("Home ad showed", localPromoScreen.label);
	    MainActivity appActivity = this.activity;
	    MainActivity.getSceneEngineOf(appActivity).setScene(appActivity.promoScene);
	    appActivity.currentScene = "promoScene";
	  }
	}
