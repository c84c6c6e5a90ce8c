/*
 * Builds and tears down a rating popup: a black backdrop, a centred panel with a two-line
 * question, five stars over a touchable rating bar and a close button, plus hidden review, email,
 * rate and later controls. The constructor loads textures first, then builds the sprites that use
 * them, attaching each to the panel with a z-index and registering touch areas on the shared
 * scene. The child controls share this object's public state: StarRatingBar writes selectedRating,
 * ratingDone and dragging, and CloseButton reads ratingDone and ready. Each button reports a code
 * to listener, then calls dismiss.
 */
package app.menu;

import app.pistol.scene.ScaleFinishedModifier;
import app.util.Util;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;

public final class FeedbackPopup extends Entity {
	/**
	 * Defaults only; the constructor replaces both with the camera's size before any layout uses
	 * them.
	 */
	public int screenWidth = 800;
	public int screenHeight = 480;
	public TextureRegion panelTexture;
	public TextureRegion rateIcon;
	public TextureRegion closeIcon;
	public TextureRegion starTexture;
	/**
	 * Held so dismiss can unload it, since no region of this texture is kept.
	 */
	private BitmapTexture extraTexture;

	public final IFont font;
	public final Scene scene;
	public final VertexBufferObjectManager vertexBufferObjectManager;
	public final Sprite panel;

	public final Backdrop backdrop;

	public final CloseButton closeButton;


	/**
	 * Five star sprites laid over starBar; StarRatingBar recolours them and attaches
	 * starAnimations to them by index.
	 */
	public final Sprite[] stars;
	/**
	 * One modifier per star, registered by StarRatingBar when the rating is released.
	 */
	public final ScaleModifier[] starAnimations;
	public final EaseBackOut easing = EaseBackOut.getInstance();

	public final TextLabel headlineText;
	public final TextLabel subtitleText;

	public final TextLabel reviewText1;
	public final TextLabel reviewText2;
	public final TextLabel writeText1;
	public final TextLabel writeText2;

	public final EmailText emailText;
	public final RateButton rateButton;
	public final LaterButton laterButton;

	public final StarRatingBar starBar;
	public final Color starColor1;
	public final Color starColor2;
	public final Color starColor3;
	public final Color starColor4;
	public final Color starColor5;

	public final FeedbackPopup self;

	/**
	 * Written by StarRatingBar on release with the slot under the finger, 1 to 5 for touches
	 * within the bar.
	 */
	public int selectedRating = 5;
	public int startRating = 4;

	/**
	 * ratingDone turns true once a rating is released and stays so, which freezes the star bar and
	 * switches CloseButton's code from 2 to 1; dragging is true only between a touch down and its
	 * release on the bar.
	 */
	public boolean ratingDone = false;
	public boolean dragging = false;

	/**
	 * CloseButton ignores touches while this is false.
	 */
	public boolean ready = true;

	public final ActionListener listener;
	public final MainActivity activity;
	/**
	 * Package name of the activity, which RateButton passes when opening the store page.
	 */
	public final String packageName;

	public FeedbackPopup(
			final MainActivity activity, final Font font, final TextureRegion backdropTex,
			final Scene scene, final int startRating, final ActionListener listener) {
		super();

		this.activity = activity;
		packageName = activity.getPackageName();
		this.scene = scene;
		this.font = font;
		vertexBufferObjectManager = activity.getVertexBufferObjectManager();

		this.listener = listener;
		this.startRating = startRating;

		// Layout uses the camera's size, so positions follow the game's logical resolution.
		screenWidth = (int) activity.getEngine().getCamera().getWidth();
		screenHeight = (int) activity.getEngine().getCamera().getHeight();

		// Colours for one to five lit stars, each built from three two-digit hex strings through
		// Util.parseColorComponent.
		starColor1 = new Color(Util.parseColorComponent("df"), Util.parseColorComponent("50"), Util.parseColorComponent("37"));
		starColor2 = new Color(Util.parseColorComponent("ff"), Util.parseColorComponent("9c"), Util.parseColorComponent("00"));
		starColor3 = new Color(Util.parseColorComponent("ff"), Util.parseColorComponent("f0"), Util.parseColorComponent("00"));
		starColor4 = new Color(Util.parseColorComponent("c6"), Util.parseColorComponent("ff"), Util.parseColorComponent("00"));
		starColor5 = new Color(Util.parseColorComponent("4f"), Util.parseColorComponent("df"), Util.parseColorComponent("37"));

		// Textures must be loaded and their regions extracted before the sprites below are built
		// from panelTexture, starTexture, closeIcon and rateIcon.
		try {
			final BitmapTexture extraTex = new BitmapTexture(
					activity.getTextureManager(), new IconTextureSource(this, 2));

			final BitmapTexture rateICO = new BitmapTexture(
					activity.getTextureManager(), new IconTextureSource(this, 0));

			final BitmapTexture closeICO = new BitmapTexture(
					activity.getTextureManager(), new StarTextureSource(this,0));
			final BitmapTexture panelTex = new BitmapTexture(
					activity.getTextureManager(), new IconTextureSource(this, 1));
			final BitmapTexture starTex = new BitmapTexture(
					activity.getTextureManager(), new StarTextureSource(this, 1));

			extraTexture = extraTex;
			extraTex.load();
			rateICO.load();
			closeICO.load();
			panelTex.load();
			starTex.load();

			TextureRegionFactory.extractFromTexture(extraTex);
			rateIcon = TextureRegionFactory.extractFromTexture(rateICO);
			closeIcon = TextureRegionFactory.extractFromTexture(closeICO);
			panelTexture = TextureRegionFactory.extractFromTexture(panelTex);
			starTexture = TextureRegionFactory.extractFromTexture(starTex);
		} catch (final IOException e) {
			Debug.e(e);
		} catch (final Exception e) {
		}

		// The backdrop is added with the lowest z-index of the popup's parts and is the first
		// touch area registered.
		backdrop = new Backdrop(this, screenWidth, screenHeight, backdropTex, vertexBufferObjectManager);
		this.attachChild(backdrop);
		backdrop.setZIndex(20);
		this.scene.registerTouchArea(backdrop);

		// Drawn black, scaled to twice its size around its centre, and animated in by
		// IntroModifier.
		backdrop.setColor(0, 0, 0);
		backdrop.setScaleCenter(backdrop.getWidth() / 2, backdrop.getHeight() / 2);
		backdrop.setScale(2);

		backdrop.registerEntityModifier(new IntroModifier(this));

		// With front-to-back traversal the scene tests touch areas in reverse order of
		// registration, so the star bar and close button are tried before the backdrop; every
		// handler here returns true, so the first hit consumes the touch.
		this.scene.setOnAreaTouchTraversalFrontToBack();

		// The panel is 460 by 270.38498, centred on the camera: at 800 by 480 its top-left corner
		// lands at (170, 104.81), and it starts hidden.
		panel = new Sprite(screenWidth / 2.0f - 460 / 2.0f, screenHeight / 2.0f - 270.38498f / 2, 460, 270.38498f, panelTexture, vertexBufferObjectManager);
		this.attachChild(panel);
		panel.setZIndex(21);
		panel.setVisible(false);

		// The label's length argument is the length of R.string.how_much_string, shared by every
		// label here, while the text shown is the literal passed to updateLabel.
		headlineText = new TextLabel((panel.getWidth() / 2), -10, "How much do you", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		headlineText.updateLabel(1, "How much do you");
		headlineText.setScale(0.45f);
		headlineText.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		// Standard alpha blending so the text's transparent edges mix with the panel behind it.
		headlineText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(headlineText);
		headlineText.setZIndex(23);

		subtitleText = new TextLabel((panel.getWidth() / 2), 65.0f, "like this game?", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		subtitleText.updateLabel(1, "like this game?");
		subtitleText.setScale(0.45f);
		subtitleText.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		subtitleText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(subtitleText);
		subtitleText.setZIndex(23);

		// The bar is 440 wide at (10, 170.38498) in panel coordinates, half-transparent and kept
		// invisible while registered as a touch area; the star sprites drawn over it are not
		// registered themselves.
		starBar = new StarRatingBar(this, backdropTex, vertexBufferObjectManager);
		panel.attachChild(starBar);

		starBar.setZIndex(25);
		this.scene.registerTouchArea(starBar);
		starBar.setColor(1, 1, 0);
		starBar.setAlpha(0.5f);
		starBar.setVisible(false);

		stars = new Sprite[5];

		for (int i = 0; i < 5; i++) {
			// Stars sit 90 units apart, at x 10, 100, 190, 280 and 370, each 80 wide, so together
			// they span the bar's 10 to 450 range at the bar's height.
			stars[i] = new Sprite(((80.0f * i) + 10) + (i * 10), starBar.getY(), 80, 80, starTexture, vertexBufferObjectManager);
			panel.attachChild(stars[i]);
			stars[i].setZIndex(26);
			stars[i].setColor(1, 1, 1);

			// Scaling about the centre lets the star animations pulse in place.
			stars[i].setScaleCenter(stars[i].getWidth() / 2, stars[i].getHeight() / 2);
		}

		starAnimations = new ScaleModifier[5];

		// Index 0 is a ScaleFinishedModifier tied to this popup; the other four scale from 0.8 to
		// 1.0 on both axes over 0.6 seconds with a back-out ease.
		starAnimations[0] = new ScaleFinishedModifier(this, easing);
		
		starAnimations[1] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starAnimations[2] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starAnimations[3] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);
		starAnimations[4] = new ScaleModifier(0.6f, 0.8f, 1.0f, 0.8f, 1.0f, easing);

		// Top-right close control; it reuses closeIcon, as does laterButton below.
		closeButton = new CloseButton(this, closeIcon, vertexBufferObjectManager);
		closeButton.setZIndex(21);
		this.scene.registerTouchArea(closeButton);
		panel.attachChild(closeButton);

		reviewText1 = new TextLabel((panel.getWidth() / 2), -10, "Would you like to write", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		reviewText1.updateLabel(1, "Would you like to write");
		reviewText1.setScale(0.45f);
		// setScale sets both axes, then setScaleX narrows only the width to 0.40, leaving the
		// height at 0.45.
		reviewText1.setScaleX(0.40f);

		reviewText1.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		reviewText1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(reviewText1);
		reviewText1.setZIndex(23);
		reviewText1.setVisible(false);

		reviewText2 = new TextLabel((panel.getWidth() / 2), 65.0f, "a review on Google Play?", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		reviewText2.updateLabel(1, "a review on Google Play?");
		reviewText2.setScale(0.45f);
		reviewText2.setScaleX(0.40f);
		reviewText2.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		reviewText2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(reviewText2);
		reviewText2.setZIndex(23);
		reviewText2.setVisible(false);

		// Rate and later buttons sit at the bar's height, at x 360 and 20, hidden and not
		// registered as touch areas by this constructor.
		rateButton = new RateButton(this, rateIcon, vertexBufferObjectManager, activity);
		rateButton.setZIndex(21);
		panel.attachChild(rateButton);
		rateButton.setVisible(false);

		laterButton = new LaterButton(this, closeIcon, vertexBufferObjectManager);
		laterButton.setZIndex(21);
		panel.attachChild(laterButton);
		laterButton.setVisible(false);
		// Shrinks to 0.75 around its centre, so its 80-unit square draws as 60.
		laterButton.setScaleCenter(laterButton.getWidth() / 2, laterButton.getHeight() / 2);
		laterButton.setScale(0.75f);

		// Email prompt lines and address, hidden like the review texts.
		writeText1 = new TextLabel((panel.getWidth() / 2), -10, "You can write", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		writeText1.updateLabel(1, "You can write");
		writeText1.setScale(0.45f);
		writeText1.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		writeText1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(writeText1);
		writeText1.setZIndex(23);
		writeText1.setVisible(false);

		writeText2 = new TextLabel((panel.getWidth() / 2), 65.0f, "to us by email:", this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		writeText2.updateLabel(1, "to us by email:");
		writeText2.setScale(0.45f);
		writeText2.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		writeText2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(writeText2);
		writeText2.setZIndex(23);
		writeText2.setVisible(false);

		emailText = new EmailText(this, (panel.getWidth() / 2), this.font, activity.getResources().getString(R.string.how_much_string).length(), vertexBufferObjectManager);
		emailText.updateLabel(1, "feedback@mail.example");
		emailText.setScale(0.45f);
		emailText.setColor(Util.parseColorComponent("33"), Util.parseColorComponent("33"), Util.parseColorComponent("33"));
		emailText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		panel.attachChild(emailText);
		emailText.setZIndex(23);
		emailText.setVisible(false);

		// Z-indices only affect drawing order once children are sorted: first the popup's own
		// children, then the scene's after the popup's z-index of 50 is set.
		this.sortChildren();
		setZIndex(50);
		this.scene.sortChildren();

		self = this;
	}

	/**
	 * Touch areas are unregistered first so no control receives touches after dismissal, then the
	 * popup is hidden, scaled to zero and detached, and its five textures are unloaded. Declared
	 * throws Throwable because Object.finalize is declared that way; each button wraps the call
	 * and rethrows as RuntimeException.
	 */
	public final void dismiss() throws Throwable {

		final Backdrop backdrop = this.backdrop;

		final Scene scene = this.scene;

		scene.unregisterTouchArea(backdrop);
		scene.unregisterTouchArea(starBar);
		scene.unregisterTouchArea(closeButton);
		scene.unregisterTouchArea(rateButton);
		scene.unregisterTouchArea(laterButton);
		scene.unregisterTouchArea(emailText);

		this.setVisible(false);
		this.setScale(0);
		this.detachSelf();
		// Textures are unloaded only after detachSelf, so no attached sprite is still drawn from
		// them.
		extraTexture.unload();
		rateIcon.getTexture().unload();
		closeIcon.getTexture().unload();
		panelTexture.getTexture().unload();
		starTexture.getTexture().unload();
		this.finalize();
		this.setY(50000000);

	}

}
