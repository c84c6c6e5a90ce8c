/*
 * Owns the home-banner system. It builds three AdHud instances (online, offline, empty) plus a
 * plain HUD that ignores updates and that the camera starts on. It fills bannerCatalog from the
 * gfx/home_banner_offline asset folder, then picks and loads banners. Loader code sets regions and
 * pending flags here, and AdHud.onManagedUpdate consumes them each frame to swap sprites and HUDs.
 * adMode decides what the offline HUD shows: 1 a catalog banner, 2 the publisher promo banner with
 * its labels. A click on either banner opens its target, then schedules the next banner.
 */
package app.ads2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.privanex.pistol.MainActivity;

import java.io.IOException;
import java.util.ArrayList;

import app.menu.AdTextureLoader;
import app.menu.TextLabel;
import app.pistol.scene.MainActivityCallbacks;

import app.callbacks.AdTextureSource;
import app.util.GameUtils;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class AdManager {
	public boolean adVisible;
	public BitmapTextureAtlas bannerAtlas;
	public Bitmap bannerBitmap;
	public final float bannerHeight;
	public boolean bannerLoaded;
	public boolean bannerPending;
	public boolean bannerActive;
	public BitmapTexture bannerTexture;
	public TextureRegion bannerRegion;
	public final ScaleAnimator hideModifier;
	public final TextLabel publisherLabel;
	public final TextLabel promoSubtitle;
	public final Sprite offlineBackdrop;
	public Sprite offlineBanner;
	public final Sprite onlineBackdrop;
	public final ScaleAnimator pulseModifier;
	public final IFont adFont;
	/**
	 * 1 shows the catalog banner and 2 the promo banner. setAdMode only stores any other value,
	 * and 0 makes showOfflineHud do nothing.
	 */
	public int adMode;
	public final String packageName;
	public int screenWidth;
	public final String adTag;
	/**
	 * Set by pickNextPackage to the chosen candidate, with "_hor" appended in landscape.
	 */
	public String adTarget;
	public final MainActivity activity;
	/**
	 * The catalog package shown last. loadNextOfflineBanner skips it while another usable entry
	 * exists.
	 */
	public String lastOfflinePackage;
	public boolean offlineImpressionLogged;
	public final ITextureRegion defaultRegion;
	public final VertexBufferObjectManager vboManager;
	public TextureRegion atlasRegion;
	public float shrinkScale;
	public float midScale;
	public String bannerImageUrl;
	public float bannerWidth;
	public float baseScale;
	public boolean impressionLogged;

	public final MarketLinkSprite promoBanner;
	public final float offlineBannerWidth;
	public String offlineAdPackage;
	public String offlineAdUrl;
	public AdTextureLoader pendingLoader;
	/**
	 * Read by pickNextPackage, which casts each element it draws to String.
	 */
	public final ArrayList packageCandidates;
	public final ScaleAnimator resetModifier;
	public final ScaleAnimator fadeModifier;
	public final ScaleAnimator showOfflineModifier;
	public final ScaleAnimator showOnlineModifier;
	public final AdHud onlineHud;
	public final AdHud offlineHud;
	public final AdHud emptyHud;
	public final HUD ignoredHud;
	public String targetPackage = "com.example.illusion";
	public String candidatePackage = "";
	/**
	 * One PromoEntry per asset file, built in the constructor; loadNextOfflineBanner picks from
	 * it.
	 */
	public final ArrayList bannerCatalog;
	/**
	 * The four pending flags are raised outside the update loop and are cleared by
	 * AdHud.onManagedUpdate when it applies them.
	 */
	public boolean pendingOnlineBanner;
	public boolean pendingOnlineHud;
	public boolean pendingOfflineBanner;
	public boolean pendingOfflineHud;
	public final TextLabel onlineLabel;
	public final TextLabel offlineLabel;
	public Sprite onlineBanner;
	public final float onlineRefreshInterval;
	public float onlineElapsed;
	public final float offlineRefreshInterval;
	public float offlineElapsed;
	/**
	 * pickNextPackage rejects a candidate equal to this value or to the app's own package.
	 */
	public String excludedPackage;
	public final EaseCubicOut easeOut;
	public final float pulseDuration;
	public final float pulseStep;
	public boolean offlineReady;
	public final MainActivityCallbacks analytics;

	// === PUBLIC METHODS ===
	public AdManager(MainActivity activity, Font font, TextureRegion region, MainActivityCallbacks callbacks) {
		this.adTarget = "";
		this.candidatePackage = "";
		this.excludedPackage = "";
		this.bannerLoaded = false;
		this.bannerBitmap = null;
		this.bannerPending = false;
		this.packageCandidates = new ArrayList<String>();
		this.bannerWidth = 480.0F;
		this.bannerHeight = 60.0F;
		this.adVisible = false;
		this.impressionLogged = false;
		this.bannerActive = false;
		this.pendingOnlineBanner = false;
		this.pendingOnlineHud = false;
		this.bannerCatalog = new ArrayList<>();
		this.offlineBannerWidth = 480.0F;
		this.offlineAdPackage = "";
		this.offlineAdUrl = "";
		this.lastOfflinePackage = "";
		this.pendingOfflineBanner = false;
		this.pendingOfflineHud = false;
		this.offlineImpressionLogged = false;
		this.offlineReady = false;
		this.onlineRefreshInterval = 30.0F;
		this.onlineElapsed = 0.0F;
		this.offlineRefreshInterval = 60.0F;
		this.offlineElapsed = 0.0F;
		// A default only; it is overwritten from the camera width a few lines below.
		this.screenWidth = 800;
		this.baseScale = 1.0F;
		this.shrinkScale = 1.0F;
		this.midScale = 1.0F;
		this.easeOut = EaseCubicOut.getInstance();
		this.pulseDuration = 0.3F;
		this.pulseStep = 0.15F;
		this.adMode = 1;
		this.activity = activity;
		this.packageName = activity.getPackageName();
		this.adFont = font;
		this.vboManager = activity.getVertexBufferObjectManager();
		this.screenWidth = (int) activity.getEngine().getCamera().getWidth();
		activity.getEngine().getCamera().getHeight();
		this.defaultRegion = region;
		this.adTag = "pistol";
		this.analytics = callbacks;
		// Each file in the asset folder becomes one catalog entry. An IOException leaves the
		// catalog empty and construction continues.
		try {
			String[] files = activity.getAssets().list("gfx/home_banner_offline");
			int arrayLength = files.length;
			for (int offset = 0; offset < arrayLength; offset++) {
				String file = files[offset];
				// list returns bare names. For example, "com.foo.game.png" gives this path and,
				// below, the package "com.foo.game"; lastIndexOf("/") is -1, so the substring
				// starts at 0.
				String iconPath = "gfx/home_banner_offline/".concat(file);
				// the file name without extension is the advertised package
				String packageName = file.substring(file.lastIndexOf("/") + 1, file.lastIndexOf("."));
				PromoEntry entry = new PromoEntry(packageName, iconPath);
				this.bannerCatalog.add(entry);
			}
		} catch (IOException e) {
			System.out.print("Failed to load textures from folder!");
			e.printStackTrace();
		}
		// All three AdHud instances share this manager and read and write its timers and flags.
		this.onlineHud = new AdHud(this);
		this.offlineHud = new AdHud(this);
		this.emptyHud = new AdHud(this);
		this.ignoredHud = new HUD();
		this.ignoredHud.setIgnoreUpdate(true);
		this.onlineHud.setUserData("adHUD");
		this.offlineHud.setUserData("adHUDOffline");
		this.emptyHud.setUserData("emptyHUD");
		// The camera starts on the plain HUD. showOfflineHud later switches it to emptyHud, an
		// AdHud whose updates then apply the pending flags.
		activity.getEngine().getCamera().setHUD(this.ignoredHud);
		// Orientation 2 is Android's landscape value; there the online banner widens from 480 to
		// 615.
		if (activity.getResources().getConfiguration().orientation == 2)
			this.bannerWidth = 615.0F;
		this.onlineBanner = new ButtonSprite(this, this.screenWidth / 2.0F - this.bannerWidth / 2.0F, this.bannerWidth, this.bannerHeight, region, this.vboManager);
		this.onlineHud.attachChild(this.onlineBanner);
		this.onlineBanner.setZIndex(21);
		this.onlineHud.registerTouchArea(this.onlineBanner);
		// The "Ad" marker sits near the banner's right edge. With screenWidth 800 and bannerWidth
		// 480, x = 240 + 400 - 9 = 631.
		this.onlineLabel = new TextLabel(this.bannerWidth / 2.0F + this.screenWidth / 2.0F - 9.0F, -52.0F, "Ad", this.adFont, activity.getResources().getString(2131624066).length(), this.vboManager);
		this.onlineLabel.updateLabel(1, "Ad");
		this.onlineLabel.setScale(0.135F);
		this.onlineLabel.setColor(GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"));
		this.onlineLabel.setBlendFunction(770, 771);
		this.onlineLabel.setAlpha(0.75F);
		this.onlineHud.attachChild(this.onlineLabel);
		this.onlineLabel.setZIndex(23);
		this.offlineLabel = new TextLabel(this.offlineBannerWidth / 2.0F + this.screenWidth / 2.0F - 9.0F, -52.0F, "Ad", this.adFont, activity.getResources().getString(2131624066).length(), this.vboManager);
		this.offlineLabel.updateLabel(1, "Ad");
		this.offlineLabel.setScale(0.135F);
		this.offlineLabel.setColor(GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"));
		this.offlineLabel.setBlendFunction(770, 771);
		this.offlineLabel.setAlpha(0.75F);
		this.offlineHud.attachChild(this.offlineLabel);
		this.offlineLabel.setZIndex(23);
		// An 18x18 translucent black square behind the marker, 18 in from the same edge: 240 + 400
		// - 18 = 622 for those numbers.
		this.onlineBackdrop = new Sprite(this.bannerWidth / 2.0F + this.screenWidth / 2.0F - 18.0F, 0.0F, 18.0F, 18.0F, region, this.vboManager);
		this.onlineBackdrop.setColor(GameUtils.parseHexColor("00"), GameUtils.parseHexColor("00"), GameUtils.parseHexColor("00"));
		this.onlineBackdrop.setAlpha(0.3F);
		this.onlineHud.attachChild(this.onlineBackdrop);
		this.onlineBackdrop.setZIndex(22);
		this.offlineBackdrop = new Sprite(this.offlineBannerWidth / 2.0F + this.screenWidth / 2.0F - 18.0F, 0.0F, 18.0F, 18.0F, region, this.vboManager);
		this.offlineBackdrop.setColor(GameUtils.parseHexColor("00"), GameUtils.parseHexColor("00"), GameUtils.parseHexColor("00"));
		this.offlineBackdrop.setAlpha(0.3F);
		this.offlineHud.attachChild(this.offlineBackdrop);
		this.offlineBackdrop.setZIndex(22);
		// The offline and promo sprites both start on the default region at the same x. setAdMode
		// below decides which one is visible.
		this.offlineBanner = new ActionButtonSprite(this, this.screenWidth / 2.0F - this.offlineBannerWidth / 2.0F, this.offlineBannerWidth, this.bannerHeight, region, this.vboManager);
		this.offlineHud.attachChild(this.offlineBanner);
		this.offlineBanner.setZIndex(21);
		this.offlineHud.registerTouchArea(this.offlineBanner);
		this.promoBanner = new MarketLinkSprite(this, this.screenWidth / 2.0F - this.offlineBannerWidth / 2.0F, this.offlineBannerWidth, this.bannerHeight, region, this.vboManager);
		this.promoBanner.setColor(GameUtils.parseHexColor("00"), GameUtils.parseHexColor("ba"), GameUtils.parseHexColor("ff"));
		this.offlineHud.attachChild(this.promoBanner);
		this.promoBanner.setZIndex(21);
		this.offlineHud.registerTouchArea(this.promoBanner);
		// The label positions are derived from promoBanner, so the banner must exist before the
		// labels are built.
		this.publisherLabel = new TextLabel(this.promoBanner.getX() + this.promoBanner.getWidth() / 4.0F, this.promoBanner.getY() - 32.0F, "EXAMPLE GAMES", this.adFont, activity.getResources().getString(2131624066).length(), this.vboManager);
		this.publisherLabel.updateLabel(1, "EXAMPLE GAMES");
		this.publisherLabel.setScale(0.5F);
		this.publisherLabel.setColor(GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"));
		this.offlineHud.attachChild(this.publisherLabel);
		this.publisherLabel.setZIndex(23);
		this.promoSubtitle = new TextLabel(this.promoBanner.getX() + this.promoBanner.getWidth() * 3.0F / 4.0F, this.promoBanner.getY() - 92.0F, "Get more games\n on Google Play!", this.adFont, activity.getResources().getString(2131624066).length(), this.vboManager);
		this.promoSubtitle.updateLabel(1, "Get more games\n on Google Play!");
		this.promoSubtitle.setScale(0.25F);
		this.promoSubtitle.setColor(GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"), GameUtils.parseHexColor("ff"));
		this.offlineHud.attachChild(this.promoSubtitle);
		this.promoSubtitle.setZIndex(23);
		// Pulse scales: for a base of 0.25, shrink = 0.225 and mid = 0.2375. These are passed to
		// pulseModifier with a 0.3 s duration and registered on the subtitle.
		this.baseScale = this.promoSubtitle.getScaleX();
		this.shrinkScale = this.baseScale * 0.9F;
		this.midScale = (this.baseScale + this.shrinkScale) / 2.0F;
		this.pulseModifier = new ScaleAnimator(this, this.easeOut, 0);
		this.pulseModifier.reset(this.pulseDuration, this.midScale, this.shrinkScale, this.midScale, this.shrinkScale);
		this.promoSubtitle.registerEntityModifier(this.pulseModifier);
		this.showOnlineModifier = new ScaleAnimator(this, 1);
		this.showOfflineModifier = new ScaleAnimator(this, 2);
		this.hideModifier = new ScaleAnimator(this, 3);
		this.fadeModifier = new ScaleAnimator(this, this.easeOut, 4);
		this.resetModifier = new ScaleAnimator(this, 5);
		// Mode 1 is applied before the offline HUD is sorted and the first catalog banner is
		// loaded.
		setAdMode(this.adMode);
		this.offlineHud.sortChildren();
		loadNextOfflineBanner();
		this.onlineHud.sortChildren();
	}

	/**
	 * Draws random candidates until one differs from both this app's package and excludedPackage,
	 * then starts BannerLoaderThread mode 1. Any exception while reading the list substitutes the
	 * default package.
	 */
	public final void pickNextPackage() {
		do {
			if (packageCandidates != null) {
				try {
					this.candidatePackage = ((String) packageCandidates.get(GameUtils.randomIndex(packageCandidates.size())));
				} catch (Exception e) {
					candidatePackage = "com.example.illusion";
				}
				// Portrait (1) uses the package as it is and landscape (2) appends "_hor". Any
				// other orientation keeps the previous adTarget.
				if (activity.getResources().getConfiguration().orientation == 1) this.adTarget = this.candidatePackage; else if (activity.getResources().getConfiguration().orientation == 2)
					this.adTarget = this.candidatePackage + "_hor";
			}
		} while (candidatePackage.equals(packageName) || candidatePackage.equals(excludedPackage));
		new BannerLoaderThread(this, 1).start();
	}

	/**
	 * Picks a catalog entry and loads its image into a fresh BitmapTexture through AdTextureSource
	 * mode 9. It then raises pendingOfflineBanner so that AdHud swaps the sprite on the next
	 * frame.
	 */
	public final void loadNextOfflineBanner() {
		// The last package is only skipped while another usable entry exists.
		String skip = hasOfflineCandidate(this.lastOfflinePackage) ? this.lastOfflinePackage : null;
		// For example, with catalog [A, B, app] and A shown last, only B can be picked. With [A,
		// app], skip becomes null, so A may repeat. A catalog holding only the app returns here.
		if (skip == null && !hasOfflineCandidate(null))
			return;
		int i = GameUtils.randomIndex(this.bannerCatalog.size());
		// pick a random entry that is neither this app nor the one shown last
		do {
			i = GameUtils.randomIndex(this.bannerCatalog.size());
			try {
				this.offlineAdPackage = ((PromoEntry) this.bannerCatalog.get(i)).packageName;
				this.offlineAdUrl = ((PromoEntry) this.bannerCatalog.get(i)).iconPath;
			} catch (Exception e) {
				this.offlineAdPackage = "";
			}
		} while (this.offlineAdPackage.equals(this.packageName) || this.offlineAdPackage.equals(skip));
		// The previous texture is unloaded before its replacement is created.
		if (this.bannerTexture != null) {
			this.bannerTexture.unload();
			this.bannerTexture = null;
		}
		try {
			this.bannerTexture = new BitmapTexture(this.activity.getTextureManager(), new AdTextureSource(this, 9));
			this.bannerTexture.load();
			this.bannerRegion = null;
			this.bannerRegion = TextureRegionFactory.extractFromTexture(this.bannerTexture);
			// These updates run only after the load succeeds. If any step throws, the flag stays
			// down and the last package is kept.
			this.pendingOfflineBanner = true;
			this.lastOfflinePackage = this.offlineAdPackage;
			this.offlineImpressionLogged = false;
			MainActivity.showPendingScenes(this.analytics.activity);
		} catch (IOException e) {
			Debug.e(e);
		} catch (Exception e2) {
		}
	}

	/**
	 * A target starting with "com." goes to the store helper and logs a click only on a
	 * non-negative result. Anything else is parsed as a URI and opened with a VIEW intent, with
	 * errors ignored. Afterwards the 60 s timer restarts and BannerLoaderThread mode 0 begins.
	 */
	public final void onOnlineBannerClicked() {
		if (this.targetPackage.startsWith("com.")) {
			if (this.activity.openStoreHomeBanner(this.targetPackage, this.adTag) >= 0) {
				String str = this.targetPackage;
				this.analytics.activity.logAnalytics("Home ad banner clicked", str);
			}
		} else
			try {
				this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.targetPackage)));
			} catch (Exception e) {
			}
		this.offlineElapsed = 0.0F;
		new BannerLoaderThread(this, 0).start();
	}

	/**
	 * Mirrors the online click, but then resets onlineElapsed and loads the next catalog banner on
	 * the calling thread.
	 */
	public final void onOfflineBannerClicked() {
		if (this.offlineAdPackage.startsWith("com.")) {
			if (this.activity.openStoreHomeBanner(this.offlineAdPackage, this.adTag) >= 0) {
				String str = this.offlineAdPackage;
				this.analytics.activity.logAnalytics("Home ad banner offline clicked", str);
			}
		} else {
			try {
				this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.offlineAdPackage)));
			} catch (Exception e) {
			}
		}
		this.onlineElapsed = 0.0F;
		loadNextOfflineBanner();
	}

	/**
	 * A hidden sprite is both made invisible and moved to y 10000. The labels only toggle
	 * visibility.
	 */
	public final void setAdMode(int mode) {
		this.adMode = mode;
		if (this.adMode == 1) {
			this.offlineBanner.setY(0.0F);
			this.offlineBanner.setVisible(true);
			this.promoBanner.setY(10000.0F);
			this.promoBanner.setVisible(false);
			this.publisherLabel.setVisible(false);
			this.promoSubtitle.setVisible(false);
		} else if (this.adMode == 2) {
			this.offlineBanner.setY(10000.0F);
			this.offlineBanner.setVisible(false);
			this.promoBanner.setY(0.0F);
			this.promoBanner.setVisible(true);
			this.publisherLabel.setVisible(true);
			this.promoSubtitle.setVisible(true);
		}
	}

	/**
	 * Does nothing in mode 0. Otherwise it raises pendingOfflineHud and logs one impression: the
	 * package in mode 1, a fixed publisher tag in mode 2. It then shows emptyHud, whose next
	 * update switches to the offline HUD if bannerActive was false.
	 */
	public final void showOfflineHud() {
		if (this.adMode != 0) {
			this.pendingOfflineHud = true;
			if (!this.offlineImpressionLogged) {
				this.offlineImpressionLogged = true;
				if (this.adMode == 1) {
					String str = this.offlineAdPackage;
					this.analytics.activity.logAnalytics("Home ad banner offline showed", str);
				} else if (this.adMode == 2) {
					this.analytics.activity.logAnalytics("Home ad banner offline showed", "pub:Example Games");
				}
			}
			this.activity.getEngine().getCamera().setHUD(this.emptyHud);
		}
	}

	/**
	 * True when some entry has a non-null package that is neither this app's nor skip. A null skip
	 * excludes nothing extra.
	 */
	private boolean hasOfflineCandidate(String skip) {
		for (Object o : this.bannerCatalog) {
			String p = ((PromoEntry) o).packageName;
			if (p != null && !p.equals(this.packageName) && !p.equals(skip))
				return true;
		}
		return false;
	}


}
