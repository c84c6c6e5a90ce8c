package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import app.menu.BaseScene;

/**
 * The level select (MainActivity.optionsScene): pages of level tiles 800 wide inside content,
 * paged by the arrow buttons. Levels past blockLevelUnlocked are dimmed, show a lock and take no
 * touch; each page has a "watch a video" panel that unlocks the next level.
 */
public final class LevelSelectScene extends BaseScene {
    public static final int PER_PAGE = 8;

    public final MainActivity activity;
    public final Entity content = new Entity();
    public final MoveModifier moveModifier;
    public final float moveDuration = 0.5f;
    public int index;
    /** Index of the last page. */
    public final int levelCount;
    public final LevelButton[] levels;
    public final AnimatedSprite[] locks;
    public final MenuItemSprite[] menuItems;
    public final AmmoIconRow pageDots;
    public final StartSceneButton homeButton;
    public final PrevStepButton prevButton;
    public final NextStepButton nextButton;
    public final PurchaseSprite purchaseButton;
    public final Sprite fingerHint;
    public final ScaleFinishedModifier scaleUp;
    public final ScaleFinishedModifier scaleDown;
    public float interval = 2.0f;
    public float countdown = 2.0f;

    public LevelSelectScene(MainActivity activity) {
        this.activity = activity;
        final VertexBufferObjectManager vbo = activity.vertexBufferManager;
        setBackground(new Background(0.12f, 0.12f, 0.12f));
        attachChild(content);
        moveModifier = new MoveModifier(moveDuration, 0, 0, 0, 0);

        // Four columns, two rows per page; page p starts at x = p * 800.
        levels = new LevelButton[activity.maxLevel];
        locks = new AnimatedSprite[activity.maxLevel];
        for (int i = 0; i < levels.length; i++) {
            int slot = i % PER_PAGE;
            levels[i] = new LevelButton(this, (i / PER_PAGE) * 800 + 105 + (slot % 4) * 150, 80 + (slot / 4) * 150, i);
            levels[i].setCurrentTileIndex(i % 16);
            content.attachChild(levels[i]);
            locks[i] = new AnimatedSprite(40, 40, 60, 60, activity.tiledRegion, vbo);
            locks[i].setCurrentTileIndex(0);
            levels[i].attachChild(locks[i]);
        }
        levelCount = (levels.length - 1) / PER_PAGE;

        menuItems = new MenuItemSprite[levelCount + 1];
        for (int p = 0; p < menuItems.length; p++) {
            menuItems[p] = new MenuItemSprite(this, p * 800 + 185, 378, 430, 100);
            content.attachChild(menuItems[p]);
            registerTouchArea(menuItems[p]);
        }

        pageDots = new AmmoIconRow(this, levelCount + 1);
        pageDots.setPosition(400 - ((levelCount + 1) * 20 - 8) / 2f, 30);
        attachChild(pageDots);

        homeButton = new StartSceneButton(this, 10, activity.textureRegion7, vbo);
        attachChild(homeButton);
        registerTouchArea(homeButton);
        prevButton = new PrevStepButton(this, 405, activity.textureRegion17, vbo);
        prevButton.setFlippedHorizontal(true);
        attachChild(prevButton);
        registerTouchArea(prevButton);
        nextButton = new NextStepButton(this, 630, 405, activity.textureRegion17, vbo);
        attachChild(nextButton);
        registerTouchArea(nextButton);
        purchaseButton = new PurchaseSprite(this, 650, 5, activity.textureRegion21, vbo);
        attachChild(purchaseButton);

        // The finger points at the next-page arrow until it is first tapped (fingerClicked).
        fingerHint = new Sprite(640, 320, 80, 80, activity.textureRegion19, vbo);
        fingerHint.setVisible(!activity.fingerClicked);
        attachChild(fingerHint);
        scaleUp = new ScaleFinishedModifier(this, 1);
        scaleDown = new ScaleFinishedModifier(this, 0);
        scaleUp.reset(0.5f, 1.3f, 1.1f, 1.3f, 1.1f);
        fingerHint.registerEntityModifier(scaleUp);

        registerUpdateHandler(new SceneUpdateHandler(this, 10));
        refresh();
    }

    /** Locks, touch areas and page dots for the current page. */
    public void refreshLevels() {
        for (int i = 0; i < levels.length; i++) {
            boolean open = i <= activity.blockLevelUnlocked;
            float c = open ? 1.0f : 0.4f;
            levels[i].setColor(c, c, c);
            locks[i].setVisible(!open);
            unregisterTouchArea(levels[i]);
            if (open && i / PER_PAGE == index) registerTouchArea(levels[i]);
        }
        for (int p = 0; p < pageDots.count; p++) {
            float t = p == index ? pageDots.tint : pageDots.dimTint;
            pageDots.icons[p].setColor(t, t, t);
        }
    }

    public void refresh() {
        refreshLevels();
        // The purchase is offered while ads are on and the store has listed the product.
        boolean buy = activity.adsEnabled && activity.pendingList != null && !activity.pendingList.isEmpty();
        purchaseButton.setVisible(buy);
        unregisterTouchArea(purchaseButton);
        if (buy) registerTouchArea(purchaseButton);
        onCountdownEnd();
    }

    /** Every interval seconds: each panel asks whether an ad can be shown now (TaskRunnable 17). */
    public void onCountdownEnd() {
        for (int p = 0; p < menuItems.length; p++) {
            if (activity.blockLevelUnlocked >= levels.length - 1) {
                menuItems[p].setSpriteState(menuItems[p].stateDone);
            } else {
                new DelayedUiThread(this, p).start();
            }
        }
    }

    /** A rewarded ad ended (a completed one has already raised blockLevelUnlocked). */
    public void onAdFinished() {
        refresh();
    }

    /** Loads this scene's textures before it is shown; those in keep are left alone. */
    public void setScenes(ArrayList keep) {
        preloadTextures(keep);
    }

    /** Unloads this scene's textures once it is left; those in keep stay loaded. */
    public void rememberScenes(ArrayList keep) {
        unloadTextures(keep);
    }
}
