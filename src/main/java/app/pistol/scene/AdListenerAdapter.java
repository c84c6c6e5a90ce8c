/*
 * Routes ad listener callbacks to one of several targets chosen by kind. Kind 0 drives
 * MainActivity's banner state, kind 1 passes load errors to delegate.d4, kind 2 forwards to an
 * i3.d_2 and kind 3 to an m3.b_2. Each overridden callback switches on kind, casts target to the
 * matching type and calls into it. Kinds a callback does not handle either do nothing or fall back
 * to the superclass. Kind and target are fixed at construction, so a mismatched pair shows up as a
 * ClassCastException on the first callback.
 */
package app.pistol.scene;

import android.view.ViewGroup;

import app.ads2.AdManager;
import app.ads2.BannerLoaderThread;

import com.privanex.pistol.MainActivity;
import com.google.android.gms.internal.ads.hn;

import java.util.Objects;

/**
 * Адаптер, унифицирующий обработку событий рекламы.
 */
public final class AdListenerAdapter extends j1.p_2 {
	/**
	 * Selects the branch in every callback. The hn constructor fixes it at 1.
	 */
	public final int kind;
	public final Object target;

	@Override
	public final void e(j1.j_2 loadError) {
		// Runs on a failed load.
		switch (this.kind) {
		case 0:
			// Kind 0 updates the Unity flags and calls showUnityBanner before handling the home
			// banner. A BannerLoaderThread starts only when homeScene exists and adVisible was
			// false. adVisible is set first, so a second failure does not start a second thread.
			// Without a homeScene the request is recorded in deferredBanner.
			MainActivity mainActivity = (MainActivity) this.target;
			mainActivity.unityAdsReady = false;
			mainActivity.unityPending = true;
			mainActivity.showUnityBanner();
			AdManager adManager1 = mainActivity.homeScene;
			if (adManager1 != null) {
				if (!adManager1.adVisible) {
					adManager1.adVisible = true;
					new BannerLoaderThread(adManager1, 0).start();
				}
			} else {
				mainActivity.deferredBanner = true;
			}

			return;
		case 1:
			hn delegate = (hn) this.target;
			delegate.d4(hn.g4(loadError));
			return;
		case 2:
			// Kinds 2 and 3 detach the holder's view k from container h when both are non-null.
			// They then hand loadError.c and loadError.d, cast to String, to b.onAdFailedToLoad.
			i3.d_2 firstAdapter = (i3.d_2) this.target;
			i3.c_2 firstHolder = firstAdapter.c;
			ViewGroup firstContainer = firstHolder.h;
			if (firstContainer != null) {
				j1.g_2 firstAdView = firstHolder.k;
				if (firstAdView != null) {
					firstContainer.removeView(firstAdView);
				}
			}

			firstAdapter.b.onAdFailedToLoad(loadError.c, (String) loadError.d);
			return;
		default:
			// The default branch serves kind 3 and any other unmatched value, so it always casts
			// to m3.b_2.
			m3.b_2 secondAdapter = (m3.b_2) this.target;
			m3.a_2 secondHolder = secondAdapter.c;
			ViewGroup secondContainer = secondHolder.h;
			if (secondContainer != null) {
				j1.g_2 secondAdView = secondHolder.k;
				if (secondAdView != null) {
					secondContainer.removeView(secondAdView);
				}
			}

			secondAdapter.b.onAdFailedToLoad(loadError.c, (String) loadError.d);
		}
	}

	@Override
	public void u() {
		switch (this.kind) {
		case 0:
			// Kind 0 marks Unity ads ready and then calls showPendingScenes. Kind 1 ignores this
			// event.
			MainActivity mainActivity = (MainActivity) this.target;
			mainActivity.unityAdsReady = true;
			MainActivity.showPendingScenes(mainActivity);
			return;
		case 2:
			((i3.d_2) this.target).b.onAdLoaded();
			return;
		case 3:
			((m3.b_2) this.target).b.onAdLoaded();
			return;
		default:
		}
	}

	@Override
	public void x() {
		switch (this.kind) {
		case 2:
			((i3.d_2) this.target).b.onAdOpened();
			return;
		case 3:
			((m3.b_2) this.target).b.onAdOpened();
			return;
		default:
		}
	}

	@Override
	public void c() {
		switch (this.kind) {
		case 2:
			((i3.d_2) this.target).b.onAdClosed();
			return;
		case 3:
			((m3.b_2) this.target).b.onAdClosed();
			return;
		default:
		}
	}

	@Override
	public void m() {
		switch (this.kind) {
		case 2:
			((i3.d_2) this.target).b.onAdImpression();
			return;
		case 3:
			((m3.b_2) this.target).b.onAdImpression();
			return;
		default:
			// Kinds 0 and 1 fall back to the superclass handling.
			super.m();
		}
	}

	@Override
	public void onAdClicked() {
		switch (this.kind) {
		case 2:
			((i3.d_2) this.target).b.onAdClicked();
			return;
		case 3:
			((m3.b_2) this.target).b.onAdClicked();
			return;
		default:
			super.onAdClicked();
		}
	}

	/**
	 * kind must agree with target's type: 0 for MainActivity, 2 for i3.d_2 and 3 for m3.b_2. Kind
	 * 1 expects an hn, as the other constructor sets up.
	 */
	public AdListenerAdapter(final Object target, final int kind) {
		super(2);
		this.kind = kind;
		this.target = target;
	}

	public AdListenerAdapter(hn delegate) {
		super(2);
		this.kind = 1;
		// A null delegate fails here rather than at the first callback.
		Objects.requireNonNull(delegate);
		this.target = delegate;
	}
}
