/*
 * Builds a full-screen promotion overlay that shows a randomly chosen image from the app's bundled
 * assets, with two 100 by 100 buttons, a small "Ad" label and a shadow, all attached under one
 * backdrop sprite. The constructor loads the button textures, fills promos by listing an asset
 * folder chosen by the current orientation, builds the sprite tree, then calls loadNextPromo and
 * applyOrientation. loadNextPromo swaps the displayed image and its texture and uses
 * lastShownPackage so the same promo does not appear twice in a row. pickPackage separately
 * chooses from packageNames and starts an AdWorker.
 */
package app.ads2;

import app.pistol.scene.PromoScene;
import app.ads.TypedDelegate;
import app.menu.AdTextureLoader;
import app.menu.TextLabel;
import app.text.StringBuilderUtils;
import app.callbacks.AdTextureSource;
import app.util.GameUtils;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseCubicOut;

public final class PromoScreen extends org.andengine.entity.Entity
{
	public final String appName;
	public final IFont font;
	public final VertexBufferObjectManager bufferManager;
	public final AdMoveModifier fadeEffect;

	public final MoveModifier moveModifier;
	/**
	 * Package and asset path of the promo most recently picked by loadNextPromo; lastShownPackage
	 * keeps the one actually displayed so the next pick can skip it.
	 */
	public String nextPackage;
	public String lastShownPackage;

	public String nextPath;

	public String label;
	/**
	 * Set by pickPackage: the chosen package name as is in portrait, or with "_hor" appended in
	 * landscape.
	 */
	public String targetPackage;
	public String chosenPackage;
	public final ArrayList<String> packageNames;

	/**
	 * Filled once in the constructor, one entry per file in the orientation-specific asset folder.
	 */
	public final ArrayList<PromoEntry> promos;

	public final String ownPackage;
	public int screenWidth;
	public int screenHeight;
	public TextureRegion leftButtonRegion;
	public TextureRegion rightButtonRegion;
	public TextureRegion currentRegion;
	public boolean shown;
	public boolean busy;
	public Bitmap bitmap;
	public BitmapTextureAtlas atlas;
	public TextureRegion atlasRegion;
   public AdTextureLoader callback;
   public String promoImageUrl;
	public boolean loading;
	public final PromoScene scene;
	public org.andengine.entity.sprite.Sprite promoImage;
	public org.andengine.entity.sprite.Sprite panel;
	public final org.andengine.entity.sprite.Sprite shadow; 
	public final AdClickSprite leftButton;
	public final AdDismissSprite rightButton;
	public final org.andengine.entity.sprite.Sprite backdrop;
	public boolean interactive;
	public boolean dirty;
	public int orientation;
	public int lastOrientation;
	public final MainActivity activity;
	public final TypedDelegate prefs;
   public org.andengine.opengl.texture.bitmap.BitmapTexture currentTexture;

	public final float dimAlpha = 0.5f;
	public final EaseCubicOut easing;
	public final TextLabel adLabel;
	
	public PromoScreen(final MainActivity paramActivity, final Font paramIFont, final TextureRegion paramITextureRegion, final PromoScene gc, final TypedDelegate paramB1)
	{
		this.easing = EaseCubicOut.getInstance();
		this.busy = false;
      this.packageNames = new ArrayList<String>();
      this.loading = false;
      this.promos = new ArrayList<PromoEntry>();
      this.label = "";
      this.targetPackage = "";
      this.chosenPackage = "";

      this.shown = false;
      // Placeholder size only; both values are replaced a few lines below with the camera's width
      // and height.
      this.screenWidth = 800;
      this.screenHeight = 480;
      this.bitmap = null;

      this.nextPackage = "";
      this.nextPath = "";
      this.lastShownPackage = "";
      this.interactive = false;
      this.dirty = false;
      this.orientation = 0;
      this.lastOrientation = 0;
      this.activity = paramActivity;
      this.ownPackage = this.activity.getPackageName();
      this.scene = gc;
      this.font = paramIFont;
      this.bufferManager = this.activity.getVertexBufferObjectManager();
      this.appName = "pistol";
      this.prefs = paramB1;
      this.screenWidth = (int)this.activity.getEngine().getCamera().getWidth();
      this.screenHeight = (int)this.activity.getEngine().getCamera().getHeight();

      try
      {
         // Button textures are loaded here, before any sprite is built, because the buttons below
         // are created from the extracted regions.
         ITexture ls = new BitmapTexture(paramActivity.getTextureManager(), new AssetStreamOpener(this,0));
         ITexture rs = new BitmapTexture(paramActivity.getTextureManager(), new AdTextureSource(this, 10));
         ls.load();
         rs.load();
         this.leftButtonRegion = TextureRegionFactory.extractFromTexture(ls);
         this.rightButtonRegion = TextureRegionFactory.extractFromTexture(rs);

      }
      catch (final IOException paramActionGalleryActivity)
      {
         // A failed load is logged and any other exception is dropped; in both cases the button
         // regions keep whatever value they had when the exception was thrown, and the buttons are
         // still built from them.
         Debug.e(paramActionGalleryActivity);
      }
      catch (final Exception e)
      {
      }

      String assetPrefix = "";
      // Portrait uses the port folder; any other orientation, including undefined, uses the land
      // folder.
      if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
      {
         assetPrefix = "gfx/home_interstitial_offline_port/";
      }
      else
      {
         int orientation = this.activity.getResources().getConfiguration().orientation;
         assetPrefix = "gfx/home_interstitial_offline_land/";
      }

      try {
         // The substring drops the trailing slash, so "gfx/home_interstitial_offline_port/" is
         // listed as "gfx/home_interstitial_offline_port"; the slash is kept in assetPrefix so
         // concat below yields a full path.
         String[] files = activity.getAssets().list(assetPrefix.substring(0,assetPrefix.lastIndexOf("/")));
         for (String file : files){
            String path = assetPrefix.concat(file);
            // Each listed name must contain a dot or substring throws. Example:
            // "com.example.game.png" gives "com.example.game"; "com.example.game_hor.png" first
            // gives "com.example.game_hor", then the _hor branch cuts it back to
            // "com.example.game".
            String packageName = file.substring(file.lastIndexOf("/")+1, file.lastIndexOf("."));
            if (packageName.contains("_hor")){
               packageName = file.substring(0, file.lastIndexOf("_hor"));
            }
            promos.add(new PromoEntry(packageName, path));
         }
      } catch (IOException e) {
         System.out.print("Failed to load textures from folder!");
         e.printStackTrace();
      }
      // Draw order under the backdrop (index 20): panel and promo image at 21, buttons and shadow
      // at 22, the label at 23; the sortChildren calls below apply it.
      this.backdrop = new Sprite(0.0f, 0.0f, screenWidth, screenHeight, paramITextureRegion, this.bufferManager);
      this.attachChild(backdrop);
      this.backdrop.setZIndex(20);

      this.panel = new FrameSprite(this,screenWidth, screenHeight, paramITextureRegion, this.bufferManager);
      this.backdrop.attachChild(this.panel);
      this.panel.setZIndex(21);

      this.leftButton = new AdClickSprite(this,this.leftButtonRegion,this.bufferManager);
      this.leftButton.setSize(100.0f, 100.0f);
      this.leftButton.setZIndex(22);
      // setSize runs first so getHeight returns 100; with a 480 high panel the button sits at y =
      // 480 - 100 - 10 = 370.
      this.leftButton.setPosition(10.0f, this.panel.getHeight() - this.leftButton.getHeight() - 10.0f);
      this.backdrop.attachChild(this.leftButton);
      // Registering with the scene is what lets the button receive touch events; attaching alone
      // does not.
      this.scene.registerTouchArea(this.leftButton);

      this.rightButton = new AdDismissSprite(this,this.rightButtonRegion,this.bufferManager);
      this.rightButton.setSize(100.0f, 100.0f);
      rightButton.setPosition(this.panel.getWidth() - this.rightButton.getWidth() - 10.0f, this.panel.getHeight() - this.rightButton.getHeight() - 10.0f);
      rightButton.setZIndex(22);
      this.backdrop.attachChild(this.rightButton);
      this.scene.registerTouchArea(this.rightButton);
		if (paramActivity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
      {
         int orientation = paramActivity.getResources().getConfiguration().orientation;
      }

		// Create the "Ad" label.
      adLabel = new TextLabel(24.0f, -42.0f, "Ad",this.font, paramActivity.getResources().getString(R.string.ad).length(), this.bufferManager);
      adLabel.updateLabel(1,"Ad");
      adLabel.setScale(0.3f);
		adLabel.setColor(GameUtils.hexComponent("ff"), GameUtils.hexComponent("ff"), GameUtils.hexComponent("ff"));
		// Standard alpha blending, needed for the 0.75 alpha to show the scene behind the label.
		adLabel.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		adLabel.setAlpha(0.75f);
      backdrop.attachChild(adLabel);
      adLabel.setZIndex(23);
      

		shadow = new org.andengine.entity.sprite.Sprite(0.0f, 0.0f, 49.0f, 40.0f, paramITextureRegion, this.bufferManager);
		shadow.setColor(GameUtils.hexComponent("00"), GameUtils.hexComponent("00"), GameUtils.hexComponent("00"));
		shadow.setAlpha(0.3f);
		this.backdrop.attachChild(shadow);
		shadow.setZIndex(22);

      float duration = 1.0f;
      float minScale = 1.0f;
      float i = 1.0F;
      // Every position argument is 1, so over its one second the start and end coincide.
      this.moveModifier = new MoveModifier(duration, minScale, i, minScale, i, easing);
		this.fadeEffect = new AdMoveModifier(this,easing);

      // Placeholder image; loadNextPromo detaches and disposes it when it succeeds in loading a
      // promo, otherwise it stays.
      this.promoImage = new ShadowSprite(this,this.screenWidth, this.screenHeight, paramITextureRegion, this.bufferManager);
      this.backdrop.attachChild(this.promoImage);
      this.promoImage.setZIndex(21);

      // Runs after the backdrop's other children exist so the new image is sorted among them.
      this.loadNextPromo();
      this.backdrop.sortChildren();

      this.applyOrientation(this.orientation);

      this.sortChildren();
	}

   /**
    * Repeats the random pick until the chosen package differs from this app's own, then starts the
    * worker.
    */
   public final void pickPackage()
   {
      do
      {
         if (packageNames != null)
         {
            try
            {
               // An empty list makes the pick throw, so the fixed fallback name below is used
               // instead.
               chosenPackage = (String)packageNames.get(GameUtils.randomInt(packageNames.size()));
            }
            catch (final Exception e)
            {
               chosenPackage = "com.example.illusion";
            }
     			if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
     			{
                  targetPackage = chosenPackage;
     			}
     			else if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
     			{
                  StringBuilder localStringBuilder = new StringBuilder();
                  // In landscape, a chosen package "com.example.illusion" becomes the target
                  // "com.example.illusion_hor".
                  targetPackage = StringBuilderUtils.concat(localStringBuilder, chosenPackage, "_hor");
     			}
         }
      }
      while (chosenPackage.equals(ownPackage));

      AdWorker drawable = new AdWorker(this,1);
      drawable.start();
   }

   /**
    * Loads a random promo image other than this app's own and the one last shown, replacing the
    * current texture and sprite.
    */
   public final void loadNextPromo() {
      org.andengine.entity.sprite.Sprite overlay = this.backdrop;
      boolean hasCandidate = false;
      for (PromoEntry entry : promos) {
         if (!entry.packageName.equals(ownPackage) && !entry.packageName.equals(lastShownPackage)) hasCandidate = true;
      }
      // Without at least one eligible entry the do-while below could never exit, so the method
      // returns early, also when promos is empty.
      if (!hasCandidate) return;
      GameUtils.randomInt(promos.size());
      int rnd =0;
      // pick a random promo that is neither this app nor the one shown last
      do {
         rnd = GameUtils.randomInt(promos.size());
         try
         {
            nextPackage = this.promos.get(rnd).packageName;
            nextPath = this.promos.get(rnd).iconPath;
         }
         catch (final Exception e)
         {
            // An index failure leaves nextPackage empty and the loop draws again.
            nextPackage = "";
         }
      } while (nextPackage.equals(ownPackage) || nextPackage.equals(lastShownPackage));

      // The old texture is unloaded before the new one is created, so only one promo texture is
      // held at a time.
      if (this.currentTexture!=null) this.currentTexture.unload();
      currentTexture = null;
      try {
         currentTexture =  new BitmapTexture(this.activity.getTextureManager(), new AssetStreamOpener(this,1));
         currentTexture.load();
         this.currentRegion = null;
         this.currentRegion = TextureRegionFactory.extractFromTexture(currentTexture);

         // Updated only after the texture loaded, so a promo whose image failed to load is not
         // excluded from the next pick.
         lastShownPackage = nextPackage;
         // remove old promo image
         if (this.promoImage!=null) {
            // The old sprite is detached and disposed before the new one is attached, so the
            // backdrop never holds two promo images.
            this.promoImage.detachSelf();
            this.promoImage.dispose();
         }
         promoImage = null;

         this.promoImage = new PreviewSprite(this,this.screenWidth, this.screenHeight, currentRegion, this.bufferManager);
         overlay.attachChild(this.promoImage);
         this.promoImage.setZIndex(21);
         // Re-sorting puts the new image at index 21 below the buttons and label again.
         overlay.sortChildren();

      } catch (IOException e) {
         Debug.e(e);
      }
      catch (final Exception e) {
      }
   }

	/**
	 * Stores the given orientation and places both buttons 10 units in from the bottom corners of
	 * the panel; with an 800 by 480 panel they land at (10, 370) and (690, 370).
	 */
	public final void applyOrientation(int paramInt)
	{
		this.orientation = paramInt;
      this.leftButton.setPosition(10.0f, this.panel.getHeight() - leftButton.getHeight() - 10.0f);
      this.rightButton.setPosition(this.panel.getWidth() - this.rightButton.getWidth() - 10.0f, this.panel.getHeight() - this.rightButton.getHeight() - 10.0f);
	}
}
