/*
 * Move modifier with two roles, chosen by its constructor. For a PromoScreen, its finish restores
 * the previous scene and starts loading the next promo. For a PistolScene, its start shifts the
 * camera when vibration is enabled and its finish resets the camera to the scene bounds.
 */
package app.ads2;

import app.pistol.scene.PistolScene;
import app.pistol.scene.PromoScene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

// mode 0 acts on a PromoScreen, mode 1 offsets the camera of a PistolScene
public final class AdMoveModifier extends MoveModifier {
	public final Entity target;
	public final int mode;

	// === PUBLIC METHODS ===
	public AdMoveModifier(PromoScreen promoScreen, EaseCubicOut easeFunction) {
		// The start and end coordinates are equal, so its one-second duration acts as a timer.
		super(1.0F, 1.0F, 1.0F, 1.0F, 1.0F, easeFunction);
		this.mode = 0;
		this.target = promoScreen;
	}

	public AdMoveModifier(PistolScene scene) {
		super(0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
		this.mode = 1;
		this.target = scene;
	}

	@Override
	public final void onModifierFinished(IEntity item) {
		switch (this.mode) {
			case 0:
				super.onModifierFinished(item);
				PromoScreen promoScreen = (PromoScreen) this.target;
				((PromoScene) promoScreen.prefs.target).activity.restoreScene();
				// Interactive screens clear shown, set loading and fetch a new ad on an AdWorker
				// thread. Other screens move to the next local promo.
				if (promoScreen.interactive) {
					try {
						promoScreen.shown = false;
						promoScreen.loading = true;
						new AdWorker(promoScreen, 0).start();
					} catch (Exception e) {
					}
				} else promoScreen.loadNextPromo();
				break;
			default:
				super.onModifierFinished(item);
				PistolScene pistolScene = (PistolScene) this.target;
				pistolScene.activity.camera.set(0.0F, 0.0F, pistolScene.sceneWidth, pistolScene.sceneHeight);
				break;
		}
	}

	@Override
	public final void onModifierStarted(IEntity item) {
		switch (this.mode) {
			case 0:
				super.onModifierStarted(item);
				break;
			default:
				super.onModifierStarted(item);
				PistolScene pistolScene = (PistolScene) this.target;
				MainActivity activity = pistolScene.activity;
				if (activity.vibrationEnabled) {
					// The camera is offset 4 to the left and narrowed by 2 until the finish
					// restores the full scene size.
					activity.camera.set(-4.0F, 0.0F, pistolScene.sceneWidth - 2, pistolScene.sceneHeight);
				}
				break;
		}
	}
}
