/*
 * Builds the whole main menu in its constructor on a white background: a title, play and
 * more-games text buttons pulsing under PulseModifier effects, a row of link icons and a labelled
 * row of nine similar-app icons. Each tappable entity is attached and registered as a touch area,
 * most get a skew center at their middle, and z-indices are assigned; sortChildren runs last so
 * those z-indices decide drawing order. Positions derive from fixed widths based on 800 and a
 * height of 480, with icons 50 square spaced 55 apart.
 */
package app.pistol.scene;

import app.menu.BaseScene;
import com.privanex.pistol.MainActivity;

import org.andengine.entity.scene.background.Background;

//
//Main menu scene
//
public final class MainMenuScene extends BaseScene {
    
    /**
     * titleLabel and similarAppsLabel are children of the scene, while adLabel is a child of
     * moreGamesButton.
     */
    public final ScaledText titleLabel, adLabel, similarAppsLabel;
    public final PlayButton playButton;
    public final MoreGamesButton moreGamesButton;
    /**
     * effect0 is registered on playButton and effect2 on moreGamesButton; effect1 and effect3 are
     * only constructed here, with kinds 1 and 3.
     */
    public final PulseModifier effect0, effect1, effect2, effect3;
    
    public final FacebookLinkSprite iconButton0;
    public final InstagramLinkSprite iconButton1;
    public final StoreLinkSprite iconButton2;
    public final MenuIconButton3 iconButton3;
    public final MenuButtonSprite iconButton4;
    public final MenuIconButton5 iconButton5;
    
    public final SimilarAppIcon0 similarAppIcon0;
    public final SchoolBellButton similarAppIcon1;
    public final MagicWandButton similarAppIcon2;
    public final SimilarAppIcon3 similarAppIcon3;
    public final DirectButtonSprite similarAppIcon4;
    public final DirectButtonSprite2 similarAppIcon5;
    public final PoliceSirenButton similarAppIcon6;
    public final SirenButton similarAppIcon7;
    public final SimilarAppIcon8 similarAppIcon8;
    
    public final MainActivity activity;
    
    public MainMenuScene(final MainActivity activity) {
        this.activity = activity;
        
        setBackground(new Background(1f, 1f, 1f));
        
        // Draw title
        float cx = 800;
        // x is 800 / 2 = 400 and y is taken from the activity's bannerHeight.
        titleLabel = new ScaledText(activity, cx / 2f, activity.bannerHeight, "PISTOL", activity.font);
        titleLabel.setAlignedText(1, "PISTOL");
        // Each color channel is given as a two-digit hex string and converted by parseHexColor.
        titleLabel.setColor(
            MainActivity.parseHexColor("4e"),
            MainActivity.parseHexColor("75"),
            MainActivity.parseHexColor("c4")
        );
        attachChild(titleLabel);
        // Set after setAlignedText so the width and height used reflect the text, putting the skew
        // pivot at the label's middle.
        titleLabel.setSkewCenter(titleLabel.getWidth()/2f, titleLabel.getHeight()/2f);
        titleLabel.setZIndex(10);
                
        // Draw play button
        playButton = new PlayButton(this, cx / 4f - 20f, activity.font);
        // The constructor placed the button at x = 800 / 4 - 20 = 180; only its text and color are
        // set here.
        playButton.setAlignedText(1, "PLAY");
        playButton.setColor(
            MainActivity.parseHexColor("31"),
            MainActivity.parseHexColor("e1"),
            MainActivity.parseHexColor("84")
        );
        attachChild(playButton);
        playButton.setSkewCenter(playButton.getWidth()/2f, playButton.getHeight()/2f);
        playButton.setZIndex(10);
        // Registration lets the scene forward touches to the button's onAreaTouched; attaching
        // alone only draws it.
        registerTouchArea(playButton);
        playButton.setScale(0.8f);
                
        // Draw 'more games' button on the right
        cx = 2400;
        // With cx now 2400, x is 2400 / 4 - 50 = 550.
        moreGamesButton = new MoreGamesButton(this, cx / 4f - 50f, activity.font);
        moreGamesButton.setAlignedText(
            1, "MORE GAMES"
        );
        moreGamesButton.setColor(
            MainActivity.parseHexColor("e8"),
            MainActivity.parseHexColor("a7"),
            MainActivity.parseHexColor("53")
        );
        attachChild(moreGamesButton);
        moreGamesButton.setZIndex(10);
        registerTouchArea(moreGamesButton);
        moreGamesButton.setScale(0.8f);
        moreGamesButton.setSkewCenter(moreGamesButton.getWidth()/2f, moreGamesButton.getHeight()/2f);
        // Coordinates are in moreGamesButton's local space, since the label is attached to the
        // button below: x equals the button width and y is -(height / 2) + 5, so the label moves,
        // scales and pulses with the button.
        adLabel = new ScaledText(
            activity,
            moreGamesButton.getWidth(),
            -(moreGamesButton.getHeight()/2f) + 5f,
            "(Ad)",
            activity.font
        );
        adLabel.setAlignedText(1, "(Ad)");
        adLabel.setColor(
            MainActivity.parseHexColor("e8"),
            MainActivity.parseHexColor("a7"),
            MainActivity.parseHexColor("53")
        );
        adLabel.setZIndex(10);
        // The label's 0.25 scale combines with the parent button's 0.8 scale and its pulse.
        adLabel.setScale(0.25f);
        adLabel.setSkewCenter(adLabel.getWidth()/2f, adLabel.getHeight()/2f);
        moreGamesButton.attachChild(adLabel);
        
        // create effects
        effect0 = new PulseModifier(this, 0);
        effect0.reset(0.5f, 0.8f, 0.9f, 0.8f, 0.9f);
        
        effect1 = new PulseModifier(this, 1);
        
        effect2 = new PulseModifier(this, 2);
        effect2.reset(0.5f, 0.8f, 0.9f, 0.8f, 0.9f);
        effect3 = new PulseModifier(this, 3);
        // Registering on an entity makes the engine apply the modifier to that entity on each
        // update.
        playButton.registerEntityModifier(effect0);
        moreGamesButton.registerEntityModifier(effect2);
        
        // draw 1st icon
        iconButton0 = new FacebookLinkSprite(this, activity.facebookRegion, activity.vertexBufferManager);
        // Size is set before the skew center so the pivot lands at 25, 25.
        iconButton0.setSize(50f, 50f);
        float height = 480;
        // cy is 480 - 50 - 5 = 425, the shared y of both icon rows.
        float cy = height - 50f - 5f;
        iconButton0.setPosition(10f, cy);
        iconButton0.setZIndex(3);
        attachChild(iconButton0);
        // draw 2nd icon
        iconButton1 = new InstagramLinkSprite(this, activity.instaRegion, activity.vertexBufferManager);
        iconButton1.setSize(50f, 50f);
        // Each icon sits 55 to the right of the previous one, leaving a gap of 5 between 50-wide
        // icons: x runs 10, 65, 120, 175, 230.
        iconButton1.setPosition(iconButton0.getX() + 55f, cy);
        iconButton1.setZIndex(3);
        attachChild(iconButton1);
        registerTouchArea(iconButton0);
        registerTouchArea(iconButton1);
        // These override the z-index of 3 set above, so only 10 takes effect at sortChildren.
        iconButton0.setZIndex(10);
        iconButton1.setZIndex(10);
        // draw 3rd icon
        iconButton2 = new StoreLinkSprite(this, activity.rateRegion, activity.vertexBufferManager);
        iconButton2.setSize(50f, 50f);
        iconButton2.setPosition(iconButton1.getX() + 55f, cy);
        attachChild(iconButton2);
        registerTouchArea(iconButton2);
        iconButton2.setZIndex(10);
        iconButton0.setSkewCenter(iconButton0.getWidth()/2f, iconButton0.getHeight()/2f);
        iconButton1.setSkewCenter(iconButton1.getWidth()/2f, iconButton1.getHeight()/2f);
        iconButton2.setSkewCenter(iconButton2.getWidth()/2f, iconButton2.getHeight()/2f);
        // draw 4th icon
        iconButton3 = new MenuIconButton3(this, activity.textureRegion13, activity.vertexBufferManager);
        iconButton3.setSize(50f, 50f);
        iconButton3.setPosition(iconButton2.getX() + 55f, cy);
        attachChild(iconButton3);
        registerTouchArea(iconButton3);
        iconButton3.setZIndex(10);
        iconButton3.setSkewCenter(iconButton3.getWidth()/2f, iconButton3.getHeight()/2f);
        // draw 5th icon
        iconButton4 = new MenuButtonSprite(this, activity.textureRegion16, activity.vertexBufferManager);
        iconButton4.setSize(50f, 50f);
        iconButton4.setPosition(iconButton3.getX() + 55f, cy);
        attachChild(iconButton4);
        registerTouchArea(iconButton4);
        iconButton4.setZIndex(10);
        // draw 6th icon
        iconButton5 = new MenuIconButton5(this, cy - 55f, activity.textureRegion20, activity.vertexBufferManager);
        // iconButton5 was built with y = 425 - 55 = 370 and an x set by its own constructor;
        // z-index 4 sorts it below the icons at 10.
        iconButton5.setZIndex(4);
        attachChild(iconButton5);
        registerTouchArea(iconButton5);
        // swap icons positions
        float x = iconButton1.getX();
        float y = iconButton1.getY();
        iconButton1.setPosition(iconButton5.getX(), iconButton5.getY());
        iconButton5.setPosition(x, y);
        
        // Draw similar apps label
        cx = 800*2f;
        // x is 1600 / 4 = 400 and y is 480 - 110 = 370.
        similarAppsLabel = new ScaledText(activity, cx / 4f, height - 110f, "Similar apps on Google Play (ads):", activity.font);
        similarAppsLabel.setAlignedText(1, "Similar apps on Google Play (ads):");
        similarAppsLabel.setColor(
            MainActivity.parseHexColor("00"),
            MainActivity.parseHexColor("ba"),
            MainActivity.parseHexColor("ff")
        );
        attachChild(similarAppsLabel);
        similarAppsLabel.setSkewCenter(similarAppsLabel.getWidth()/2f, similarAppsLabel.getHeight()/2f);
        // The long caption is drawn at 0.3 of its font size.
        similarAppsLabel.setScale(0.3f);
        similarAppsLabel.setZIndex(10);
        
        // draw similar icon 1 (icon regions: the textureRegionN whose opener in onTimePassed loads that app's image)
        similarAppIcon0 = new SimilarAppIcon0(this, activity.chainsawRegion, activity.vertexBufferManager);
        similarAppIcon0.setSize(50f, 50f);
        // The similar-app row starts at x = 300 on the same y of 425 and steps by 55, so the nine
        // icons sit at 300 through 740.
        similarAppIcon0.setPosition(300f, cy);
        attachChild(similarAppIcon0);
        registerTouchArea(similarAppIcon0);
        similarAppIcon0.setZIndex(10);
        similarAppIcon0.setSkewCenter(similarAppIcon0.getWidth()/2f, similarAppIcon0.getHeight()/2f);
        // draw similar icon 2
        similarAppIcon1 = new SchoolBellButton(this, activity.textureRegion4, activity.vertexBufferManager);
        similarAppIcon1.setSize(50f, 50f);
        similarAppIcon1.setPosition(similarAppIcon0.getX() + 55f, cy);
        attachChild(similarAppIcon1);
        registerTouchArea(similarAppIcon1);
        similarAppIcon1.setZIndex(10);
        similarAppIcon1.setSkewCenter(similarAppIcon1.getWidth()/2f, similarAppIcon1.getHeight()/2f);
        // draw similar icon 3
        similarAppIcon2 = new MagicWandButton(this, activity.textureRegion5, activity.vertexBufferManager);
        similarAppIcon2.setSize(50f, 50f);
        similarAppIcon2.setPosition(similarAppIcon1.getX() + 55f, cy);
        attachChild(similarAppIcon2);
        registerTouchArea(similarAppIcon2);
        similarAppIcon2.setZIndex(10);
        similarAppIcon2.setSkewCenter(similarAppIcon2.getWidth()/2f, similarAppIcon2.getHeight()/2f);
        // draw similar icon 4
        similarAppIcon3 = new SimilarAppIcon3(this, activity.textureRegion6, activity.vertexBufferManager);
        similarAppIcon3.setSize(50f, 50f);
        similarAppIcon3.setPosition(similarAppIcon2.getX() + 55f, cy);
        attachChild(similarAppIcon3);
        registerTouchArea(similarAppIcon3);
        similarAppIcon3.setZIndex(10);
        similarAppIcon3.setSkewCenter(similarAppIcon3.getWidth()/2f, similarAppIcon3.getHeight()/2f);
        // draw similar icon 5
        similarAppIcon4 = new DirectButtonSprite(this, activity.textureRegion8, activity.vertexBufferManager);
        similarAppIcon4.setSize(50f, 50f);
        similarAppIcon4.setPosition(similarAppIcon3.getX() + 55f, cy);
        attachChild(similarAppIcon4);
        registerTouchArea(similarAppIcon4);
        similarAppIcon4.setZIndex(10);
        similarAppIcon4.setSkewCenter(similarAppIcon4.getWidth()/2f, similarAppIcon4.getHeight()/2f);
        // draw similar icon 6
        similarAppIcon5 = new DirectButtonSprite2(this, activity.textureRegion9, activity.vertexBufferManager);
        similarAppIcon5.setSize(50f, 50f);
        similarAppIcon5.setPosition(similarAppIcon4.getX() + 55f, cy);
        attachChild(similarAppIcon5);
        registerTouchArea(similarAppIcon5);
        similarAppIcon5.setZIndex(10);
        similarAppIcon5.setSkewCenter(similarAppIcon5.getWidth()/2f, similarAppIcon5.getHeight()/2f);
        // draw similar icon 7
        similarAppIcon6 = new PoliceSirenButton(this, activity.textureRegion10, activity.vertexBufferManager);
        similarAppIcon6.setSize(50f, 50f);
        similarAppIcon6.setPosition(similarAppIcon5.getX() + 55f, cy);
        attachChild(similarAppIcon6);
        registerTouchArea(similarAppIcon6);
        similarAppIcon6.setZIndex(10);
        similarAppIcon6.setSkewCenter(similarAppIcon6.getWidth()/2f, similarAppIcon6.getHeight()/2f);
        // draw similar icon 8
        similarAppIcon7 = new SirenButton(this, activity.textureRegion11, activity.vertexBufferManager);
        similarAppIcon7.setSize(50f, 50f);
        similarAppIcon7.setPosition(similarAppIcon6.getX() + 55f, cy);
        attachChild(similarAppIcon7);
        registerTouchArea(similarAppIcon7);
        similarAppIcon7.setZIndex(10);
        similarAppIcon7.setSkewCenter(similarAppIcon7.getWidth()/2f, similarAppIcon7.getHeight()/2f);
        // draw similar icon 9
        similarAppIcon8 = new SimilarAppIcon8(this, activity.textureRegion12, activity.vertexBufferManager);
        similarAppIcon8.setSize(50f, 50f);
        similarAppIcon8.setPosition(similarAppIcon7.getX() + 55f, cy);
        attachChild(similarAppIcon8);
        registerTouchArea(similarAppIcon8);
        similarAppIcon8.setZIndex(10);
        similarAppIcon8.setSkewCenter(similarAppIcon8.getWidth()/2f, similarAppIcon8.getHeight()/2f);
        
        // setZIndex alone does not reorder children; this sort applies every z-index set above
        // once all children are attached.
        sortChildren();
    }
    
}
