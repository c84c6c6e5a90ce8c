package app.callbacks;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

import app.ads2.AdManager;
import app.ads2.PromoScreen;
import app.pistol.scene.DelayedTaskThread;
import app.tasks.TaskRunnable;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;
import com.privanex.pistol.MainActivity;

/**
 * Kind 9 opens the home banner's offline image (owner an AdManager), 10 the house-ad close button
 * (owner a PromoScreen); 21 is the failure listener of a repeated consent update (owner a W1.Q_2);
 * 11 is the reward listener of the full-screen ad that unlocks a level (owner a TaskRunnable).
 */
public final class AdTextureSource implements IInputStreamOpener, h2.d_2, OnUserEarnedRewardListener {
    public final Object owner;
    public final int kind;

    public AdTextureSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        if (kind == 9) {
            AdManager manager = (AdManager) owner;
            return manager.activity.getAssets().open(manager.offlineAdUrl);
        }
        return ((PromoScreen) owner).activity.getAssets().open("gfx/close.png");
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        MainActivity activity = ((DelayedTaskThread) ((TaskRunnable) owner).target).activity;
        activity.blockLevelUnlocked++;
        activity.savePreferences();
    }

    @Override
    public void a(V4.t_2 error) {
        ((W1.Q_2) owner).c(false);
    }
}
