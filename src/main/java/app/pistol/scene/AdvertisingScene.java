/*
 * Builds a static loading screen on a white background: a title, a smaller subtitle beneath it and
 * a horizontal bar made of an outer sprite with a narrower fill sprite laid on top. The fill, its
 * scale center and an empty scale modifier are public fields, so a subclass can animate the fill
 * later; nothing here starts an animation. Z-indices put the text and bar at 10 and the fill at
 * 11, and the closing sortChildren makes that order take effect.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;
import com.privanex.pistol.R;

import app.menu.BaseScene;
import app.menu.TextLabel;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;

public class AdvertisingScene extends BaseScene {
	  public final Sprite barFill;
	  public final Sprite barBackground;
	  public final ScaleModifier barScaleModifier;
	  public final TextLabel titleText;
	  public final TextLabel subtitleText;

	  public AdvertisingScene(final MainActivity activity) {
	    super();
	    final Color textColor = new Color(
		      MainActivity.parseHexColor("31"), 
		      MainActivity.parseHexColor("e1"), 
		      MainActivity.parseHexColor("84"));
	      setBackground(new Background(1F, 1F, 1F));
	    // Positions assume an 800-by-480 layout, so the title sits at x 400 and y 240 − 50 = 190.
	    // The fifth argument is the length of the title string resource, not of the text shown.
	    this.titleText = new TextLabel(
	      800 / 2.0F, 
	      480 / 2.0F - 50.0F, 
	      "ADVERTISING", 
	      activity.font, 
	      activity.getResources().getString(R.string.title).length(),
	      activity.vertexBufferObjectManager);
	    this.titleText.updateLabel(1, "ADVERTISING");
	    this.titleText.setColor(textColor);
	    attachChild(this.titleText);
	    this.titleText.setZIndex(10);
	    // Placed 80 below the title (y 270) and shrunk to 0.3 scale, so it reads as a caption.
	    this.subtitleText = new TextLabel(
	      800 / 2.0F, 
	      this.titleText.getY() + 60.0F + 20.0F, 
	      "helps us create games", 
	      activity.font, 
	      activity.getResources().getString(R.string.title).length(),
	      activity.vertexBufferObjectManager);
	    this.subtitleText.updateLabel(1, "helps us create games");
	    this.subtitleText.setColor(textColor);
	    attachChild(this.subtitleText);
	    this.subtitleText.setZIndex(10);
	    this.subtitleText.setScale(0.3F);
	    // The bar spans x 170 to 630 (400 ± 230) at y 365, centred under the text.
	    this.barBackground = new Sprite(
	    	      800 / 2.0F - 230.0F, 
	    	      this.titleText.getY() + 175.0F, 
	    	      460.0F, 
	    	      30.0F, 
	    	      activity.barRegion, 
	    	      activity.vertexBufferObjectManager);
	    	    this.barBackground.setColor(textColor);
	    	    attachChild(this.barBackground);
	    	    this.barBackground.setZIndex(10);
	    	    // Inset 5 units on every side of the background: 460 − 2·5 = 450 wide and 30 − 2·5
	    	    // = 20 high.
	    	    this.barFill = new Sprite(
	    	      this.barBackground.getX() + 5.0F, 
	    	      this.barBackground.getY() + 5.0F, 
	    	      450.0F, 
	    	      20.0F, 
	    	      activity.barRegion, 
	    	      activity.vertexBufferObjectManager);
	    	    this.barFill.setColor(1.0F, 1.0F, 1.0F);
	    	    attachChild(this.barFill);
	    	    this.barFill.setZIndex(11);
	    	    // The scale center is at the right edge, so shrinking the X scale pulls the left
	    	    // end rightward while the right end stays fixed.
	    	    this.barFill.setScaleCenter(this.barFill.getWidth(), 0.0F);
	    	    // Zero-length placeholder that must be reset with real values before it is
	    	    // registered.
	    	    this.barScaleModifier = new ScaleModifier(0.0F, 0.0F, 0.0F);
	    	    sortChildren();
	  }
	}
