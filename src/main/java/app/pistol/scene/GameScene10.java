/*
 * Builds and runs a weapon scene. loadTextures fills the texture, region, sound and pool fields.
 * The constructor then places every part at offsets from the turret sprite, registers the touch
 * areas, creates the reusable modifiers and the update handler, and sorts the children by z-index.
 * releaseTrigger cocks the hammer and, when isTriggerHeld and isSafetyOn are both true and ammo
 * remains, sets isFiring for fire modes 1 and 2. fire animates the trigger recoil, counts ammo and
 * launches a shell, a case and a flash from the pools. onInit resets the flags, hammer and camera,
 * and unloadResources frees what loadTextures created.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import app.game.scene.BaseGameScene;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

/**
 * Игровая сцена оружия.
 */
public final class GameScene10 extends BaseGameScene {

    /**
     * Supplies the texture and sound managers, the shared random, the camera, and the
     * infinityBullets and vibrationEnabled settings read here.
     */
    public final MainActivity activity;

    // Текстуры и регионы для всех элементов сцены
    public BitmapTexture wallTexture, muzzleTexture, safetyTexture, hammerTexture, triggerTexture, cylinderTexture, panelTexture, shellTexture, caseTexture;
    /**
     * Each region is extracted from its matching texture in loadTextures and nulled in
     * unloadResources. The constructor reads them, so loadTextures must have run before the
     * sprites are built.
     */
    public TextureRegion wallRegion, muzzleRegion, safetyRegion, hammerRegion, triggerRegion, cylinderRegion, panelRegion, shellRegion, caseRegion;
    public Sound emptyClickSound, shotSound, closeSound, magazineSound;
    /**
     * fire casts shellPool items to GlowSprite2, casePool items to BulletSprite3 and flashPool
     * items to ProjectileSprite. Each pool's kind argument in loadTextures therefore has to
     * produce that type.
     */
    public ProjectilePool shellPool, casePool, flashPool;

    // Состояние оружия
    public boolean isFiring;
    public final long shotIntervalMs = 100L;
    public long lastShotTime = 0;
    public final int maxAmmo = 30;
    /**
     * Starts at maxAmmo, which is 30. fire decrements it, and releaseTrigger is where ammoCount >
     * 0 is checked before firing is allowed.
     */
    public int ammoCount = maxAmmo;
    public int ammoDisplay = ammoCount;
    /**
     * In mode 0 releaseTrigger plays only the empty click. Mode 1 fires with the burstDelays
     * vibration and mode 2 fires with vibrate(50). Any other value does nothing beyond cocking the
     * hammer.
     */
    public int fireMode = 0;
    public boolean isReloading = false;
    public boolean isJammed = false;

    public boolean isTriggerHeld = false;
    public boolean isSafetyOn = false;

    /**
     * Time in seconds, just over 0.04, that fire gives the trigger recoil slide.
     */
    public final float recoilDuration = 0.040000003f;
    public final float recoilStartX, recoilStartY, recoilEndX, recoilEndY;
    public boolean shellPending = false;
    /**
     * Pattern handed to vibratePattern in fire mode 1 when vibration is enabled.
     */
    public final long[] burstDelays = {100, 100, 100, 100};

    public boolean isReady = true;

    public final float turretDuration = 0.05f;
    public final Sprite background;
    /**
     * Positional anchor: at construction the muzzle, trigger, fire button, safety, hammer and
     * cylinder are all placed at offsets from its x and y. Moving it therefore moves all of them.
     */
    public final DitherStripSprite turret;
    public final Sprite muzzleSprite;
    public final ParentSprite triggerSprite;
    public final SlideButtonSprite fireButton;

    public final RotateButton safetySprite;
    public final HoldButton hammerSprite;
    public final TouchButtonSprite2 cylinderSprite;

    public final float cylinderStartX, cylinderStartY, cylinderEndX, cylinderEndY;

    public final SoundToggleSprite6 vibrationToggle;
    public final SfxToggleSprite sfxToggle;
    public final PanelSprite2 ammoPanel;

    public final RotationModifier triggerModifier;
    public final RotationModifier hammerModifier;
    public final StepMoveModifier2 turretModifier, muzzleModifier, boltModifier, safetyModifier, fireModifier, recoilModifier, cylinderModifier;

    public final float recoilSpeed = 0.25f;
    public final float cylinderSpeed = 0.25f;

    public final float hammerSpeed = 0.1f;
    public final float safetySpeed = 0.05f;


    public GameScene10(MainActivity mainActivity) {
        // Ссылка на активити нужна уже во время загрузки ресурсов в базовом конструкторе
        this.activity = mainActivity;
        super(mainActivity.sceneHost);

        setBackground(new Background(1f, 1f, 1f));

        // Hidden 10 by 10 sprite that carries turretModifier in fire.
        background = new Sprite(0, 0, 10, 10, activity.buttonRegion, vboManager);
        background.setVisible(false);
        attachChild(background);

        turret = new DitherStripSprite(this, 233.59999f, wallRegion, vboManager);
        turret.setZIndex(10);
        attachChild(turret);

        muzzleSprite = new Sprite(turret.getX() + 365.625f, turret.getY() + 18.7505f, 92, 27.331198f, muzzleRegion, vboManager);
        muzzleSprite.setZIndex(8);
        attachChild(muzzleSprite);

        triggerSprite = new ParentSprite(this, turret.getX() + 374.21875f, turret.getY() + 21.094313f, 78.88f, 20.323198f, triggerRegion, vboManager);
        attachChild(triggerSprite);
        triggerSprite.setZIndex(9);

        // fireButtonSprite
        fireButton = new SlideButtonSprite(this, turret.getX() + 374.21875f, turret.getY() + 21.094313f - 15.0f, 78.88f, 50.323196f, activity.buttonRegion, vboManager);
        attachChild(fireButton);
        fireButton.setZIndex(11);
        fireButton.setAlpha(0);
        fireButton.setVisible(false);
        registerTouchArea(fireButton);

        // recoil
        recoilStartX = triggerSprite.getX();
        recoilStartY = triggerSprite.getY();
        recoilEndX = recoilStartX + 80.0f;   // Смещение на 80 пикселей вправо по X
        recoilEndY = recoilStartY;

        safetySprite = new RotateButton(this, turret.getX() + 467.1875f, turret.getY() + 37.5010f, 78.08f, 23.359999f, safetyRegion, vboManager);
        attachChild(safetySprite);
        safetySprite.setZIndex(11);
        // Pivot near the right end, at 0.91 × 78.08 ≈ 71.05 and 0.64 × 23.36 ≈ 14.95 in local
        // coordinates.
        safetySprite.setRotationCenter(safetySprite.getWidth() * 0.91f, safetySprite.getHeight() * 0.64f);
        registerTouchArea(safetySprite);

        hammerSprite = new HoldButton(this, turret.getX() + 498.4375f, turret.getY() + 68.75184f, 27.2f, 32.704f, hammerRegion, vboManager);
        attachChild(hammerSprite);
        hammerSprite.setZIndex(9);
        // Pivot at local (0, 0), so the -20 and 0 rotations in releaseTrigger and onInit swing the
        // hammer about that corner.
        hammerSprite.setRotationCenter(0, 0);
        registerTouchArea(hammerSprite);

        // cylinder
        cylinderSprite = new TouchButtonSprite2(this, turret.getX() + 326.5625f, turret.getY() + 46.094982f, 142.16f, 186.87999f, cylinderRegion, vboManager);
        attachChild(cylinderSprite);
        cylinderSprite.setZIndex(9);
        registerTouchArea(cylinderSprite);
        // **Сохраняем изначальные координаты барабана**
        cylinderStartX = cylinderSprite.getX();
        cylinderStartY = cylinderSprite.getY();

        // **Целевые координаты**
        cylinderEndX = cylinderStartX;
        cylinderEndY = cylinderStartY + 80.0f;


        // The three toggles share y = cameraHeight - 60, and each is registered so it receives
        // touches.
        sfxToggle = new SfxToggleSprite(this, (cameraHeight - 60), frontRegionAlt, vboManager);
        attachChild(sfxToggle);
        registerTouchArea(sfxToggle);

        // The tint follows activity.vibrationEnabled: full white when it is set, half grey when it
        // is not.
        if (activity.vibrationEnabled) {
            sfxToggle.setColor(1f, 1f, 1f);
        } else {
            sfxToggle.setColor(0.5f, 0.5f, 0.5f);
        }

        infinityToggle = new MusicToggleSprite(this, (cameraHeight - 60), magazineTiles, vboManager);
        attachChild(infinityToggle);
        registerTouchArea(infinityToggle);

        // Устанавливаем начальное состояние
        if (activity.infinityBullets) {
            // Tile 1 when activity.infinityBullets is set, else tile 0, so the icon starts in step
            // with that setting.
            infinityToggle.setCurrentTileIndex(1);
        } else {
            infinityToggle.setCurrentTileIndex(0);
        }

        vibrationToggle = new SoundToggleSprite6(this, (cameraHeight - 60), backRegionAlt, vboManager);
        attachChild(vibrationToggle);
        registerTouchArea(vibrationToggle);

        // Создаем панель патронов
        ammoPanel = new PanelSprite2(this, cameraWidth, cameraHeight, panelRegion, vboManager);
        attachChild(ammoPanel);
        // Starts hidden and at z-index 20, above every other z-index set in this constructor.
        ammoPanel.setVisible(false);
        ammoPanel.setZIndex(20);

        setOnSceneTouchListener(new TouchActionListener(this, 6));

        // По умолчанию курок отпущен (угол 0°)
        triggerModifier = new RotationModifier(0, 0, 0);
        hammerModifier = new RotationModifier(0, 0, 0);
        // The StepMoveModifier2 instances differ only by kind, 0 to 6. fire uses recoilModifier on
        // triggerSprite and turretModifier on the background sprite.
        turretModifier = new StepMoveModifier2(this, 0);
        muzzleModifier = new StepMoveModifier2(this, 1);
        boltModifier = new StepMoveModifier2(this, 2);
        safetyModifier = new StepMoveModifier2(this, 3);
        fireModifier = new StepMoveModifier2(this, 4);
        recoilModifier = new StepMoveModifier2(this, 5);
        cylinderModifier = new StepMoveModifier2(this, 6);


        registerUpdateHandler(new SceneUpdateHandler(this, 5));

        // СОРТИРОВКА
        sortChildren();
    }

    /**
     * Загружаем все текстуры и звуки, используемые в сцене.
     */
    @Override
    public final void loadTextures() {
        MainActivity mainActivity = this.activity;
        try {
            // ================= Текстуры =================
            this.wallTexture = new BitmapTexture(mainActivity.getTextureManager(), new MgAssetOpener(this, 0));
            this.muzzleTexture = new BitmapTexture(mainActivity.getTextureManager(), new AssetImageOpener(this, 0));
            this.safetyTexture = new BitmapTexture(mainActivity.getTextureManager(), new MgAssetOpener(this, 1));
            this.hammerTexture = new BitmapTexture(mainActivity.getTextureManager(), new AssetImageOpener(this, 1));
            this.triggerTexture = new BitmapTexture(mainActivity.getTextureManager(), new MgAssetOpener(this, 2));
            this.cylinderTexture = new BitmapTexture(mainActivity.getTextureManager(), new AssetImageOpener(this, 2));
            this.panelTexture = new BitmapTexture(mainActivity.getTextureManager(), new MgAssetOpener(this, 3));
            this.shellTexture = new BitmapTexture(mainActivity.getTextureManager(), new AssetImageOpener(this, 3));
            this.caseTexture = new BitmapTexture(mainActivity.getTextureManager(), new MgAssetOpener(this, 4));

            // Each texture is loaded before its region is extracted below.
            this.wallTexture.load();
            this.safetyTexture.load();
            this.hammerTexture.load();
            this.muzzleTexture.load();
            this.triggerTexture.load();
            this.cylinderTexture.load();
            this.panelTexture.load();
            this.shellTexture.load();
            this.caseTexture.load();

            // Each region covers its whole texture.
            this.wallRegion = TextureRegionFactory.extractFromTexture(this.wallTexture);
            this.safetyRegion = TextureRegionFactory.extractFromTexture(this.safetyTexture);
            this.hammerRegion = TextureRegionFactory.extractFromTexture(this.hammerTexture);
            this.muzzleRegion = TextureRegionFactory.extractFromTexture(this.muzzleTexture);
            this.triggerRegion = TextureRegionFactory.extractFromTexture(this.triggerTexture);
            this.cylinderRegion = TextureRegionFactory.extractFromTexture(this.cylinderTexture);
            this.panelRegion = TextureRegionFactory.extractFromTexture(this.panelTexture);
            this.shellRegion = TextureRegionFactory.extractFromTexture(this.shellTexture);
            this.caseRegion = TextureRegionFactory.extractFromTexture(this.caseTexture);

            // The pools are built inside the same try, so an IOException from any texture leaves
            // the later regions and all the pools unset.
            shellPool = new ProjectilePool(this, shellRegion, 2);
            casePool = new ProjectilePool(this, caseRegion, 0);
            flashPool = new ProjectilePool(this, activity.flashRegion, 1);

        } catch (IOException e) {
            Debug.e(e);
        }

        // ================= Звуки =================
        try {
            // The sounds have their own try, so a failed sound does not stop the textures. fire
            // and releaseTrigger skip a null sound at each play() call.
            this.emptyClickSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mfx/empty.ogg");
            this.shotSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mg_1/shot1.mp3");
            this.closeSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mg_1/zatvor.ogg");
            this.magazineSound = SoundFactory.createSoundFromAsset(mainActivity.getSoundManager(), mainActivity.getApplicationContext(), "mg_1/magazine.ogg");

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Теперь вызываем super.loadTextures()
        super.loadTextures();
    }


    @Override
    public final void onInit() {
        // Сбрасываем состояние сцены
        isReady = true;
        isFiring = false;
        
        // Возвращаем курок в исходное положение
        hammerSprite.unregisterEntityModifier(hammerModifier);
        // Swings the hammer from its current angle back to 0 over 0.05 s, the reverse of the -20
        // in releaseTrigger.
        hammerModifier.reset(0.05f, hammerSprite.getRotation(), 0);
        hammerSprite.registerEntityModifier(hammerModifier);
        
        // Возвращаем камеру в исходное положение
        activity.camera.set(0, 0, cameraWidth, cameraHeight);
        
        // Останавливаем вибрацию
        stopVibration();
    }

    @Override
    public final void unloadResources() {
        // An asset that never loaded is skipped. An exception at any step skips the rest of this
        // block. super.unloadResources() still runs.
        try {
            if (wallTexture != null) wallTexture.unload();
            if (safetyTexture != null) safetyTexture.unload();
            if (hammerTexture != null) hammerTexture.unload();
            if (muzzleTexture != null) muzzleTexture.unload();
            if (triggerTexture != null) triggerTexture.unload();
            if (cylinderTexture != null) cylinderTexture.unload();
            if (panelTexture != null) panelTexture.unload();
            if (shellTexture != null) shellTexture.unload();
            if (caseTexture != null) caseTexture.unload();

            // и дальше занулить Java-ссылки
            wallTexture = null;
            // Nulling the references after unload lets a second unloadResources call skip them
            // through the null checks above.
            safetyTexture = null;
            hammerTexture = null;
            muzzleTexture = null;
            triggerTexture = null;
            cylinderTexture = null;
            panelTexture = null;
            shellTexture = null;
            caseTexture = null;

            wallRegion = null;
            safetyRegion = null;
            hammerRegion = null;
            muzzleRegion = null;
            triggerRegion = null;
            cylinderRegion = null;
            panelRegion = null;
            shellRegion = null;
            caseRegion = null;

            if (emptyClickSound != null) emptyClickSound.release();
            emptyClickSound = null;

            if (shotSound != null) shotSound.release();
            shotSound = null;

            if (closeSound != null) closeSound.release();
            closeSound = null;

            if (magazineSound != null) magazineSound.release();
            magazineSound = null;

        } catch(Exception e) {
            Debug.e(e);
        }

        super.unloadResources();
    }

    /**
     * Метод, вызываемый при выстреле.
     */
    public final void fire() {
        // Unregister, reset, then register: the shared modifier restarts from recoilStartX instead
        // of being attached a second time.
        triggerSprite.unregisterEntityModifier(recoilModifier);
        recoilModifier.reset(recoilDuration, recoilStartX, recoilEndX, recoilStartY, recoilEndY);
        triggerSprite.registerEntityModifier(recoilModifier);

        if (shotSound != null) shotSound.play();

        // With infinite ammo the count is pinned at 9999999 and ammoDisplay is left as it was.
        // Otherwise each shot lowers both, for example from 30 to 29.
        if (!activity.infinityBullets) {
            ammoCount--;
            ammoDisplay = ammoCount;
        } else {
            ammoCount = 9999999;
        }


        shellPending = false;

        background.unregisterEntityModifier(turretModifier);
        turretModifier.reset(turretDuration, -100, -200, 1000, 1000);
        background.registerEntityModifier(turretModifier);

        GlowSprite2 casing1 = (GlowSprite2) this.shellPool.obtainPoolItem();
        MainActivity casingActivity = casing1.scene.activity;
        // The shell rotation is random.nextInt(31) - 105, giving -105 to -75 degrees. Its second x
        // value in the reset is 430 to 530.
        casing1.setRotation(casingActivity.random.nextInt(31) + -105.0f);
        PooledMoveModifier casingMove = casing1.moveModifier;
        casing1.unregisterEntityModifier(casingMove);
        casingMove.reset(casing1.duration, 400.0f, casingActivity.random.nextInt(101) + 430.0f, 180.0f, -50.0f);
        casing1.registerEntityModifier(casingMove);

        // The case gets a fixed path with no random parts.
        BulletSprite3 casing = (BulletSprite3) this.casePool.obtainPoolItem();
        PooledMoveModifier caseMove = casing.moveModifier;
        casing.unregisterEntityModifier(caseMove);
        caseMove.reset(casing.speed, 10.0f, -100.0f, 195.0f, 195.0f);
        casing.registerEntityModifier(caseMove);

        ProjectileSprite flash = (ProjectileSprite) this.flashPool.obtainPoolItem();
        MainActivity flashActivity = flash.owner.activity;
        // The flash rotation ranges from -15 to 15. Its x values are 140 and 120 to 160, and its y
        // values are 140 and 50 to 70.
        flash.setRotation(flashActivity.random.nextInt(31) - 15);
        PooledMoveModifier flashMove = flash.spinModifier;
        flash.unregisterEntityModifier(flashMove);
        // Both flash modifiers are unregistered before either is reset. Both also use flash.speed,
        // so the move and the fade start and end together.
        AlphaFadeModifier flashFade = flash.pulseModifier;
        flash.unregisterEntityModifier(flashFade);
        flashMove.reset(flash.speed, 140.0f, 120.0f + flashActivity.random.nextInt(41), 140.0f, 70 - flashActivity.random.nextInt(21));
        flash.registerEntityModifier(flashMove);
        flashFade.reset(flash.speed, 0.5f, 0.0f);
        flash.registerEntityModifier(flashFade);
    }

    /**
     * Поворачивает курок на -20° и проверяет, можно ли стрелять в текущем режиме.
     */
    public final void releaseTrigger() {

        // Взведение курка
        hammerSprite.unregisterEntityModifier(hammerModifier);
        // Cocking happens on every call, before any checks, so even a blocked shot moves the
        // hammer to -20.
        hammerModifier.reset(0.05f, hammerSprite.getRotation(), -20);
        hammerSprite.registerEntityModifier(hammerModifier);

        // Проверяем одновременное удержание курка и снятие предохранителя
        if (!isTriggerHeld || !isSafetyOn) {
            // Если одно из условий не выполнено - воспроизводим звук пустого щелчка
            if (emptyClickSound != null) emptyClickSound.play();
            return;
        }
        // Mode 0 only clicks and does not set isFiring.
        if (fireMode == 0 && emptyClickSound != null) emptyClickSound.play();

        // Режим огня 1
        if (fireMode == 1) {
            // With no ammo in modes 1 and 2 the empty click plays and isFiring is left unchanged.
            if (ammoCount > 0) {
                isFiring = true;
                if (activity.vibrationEnabled) vibratePattern(burstDelays);
            } else if (emptyClickSound != null) emptyClickSound.play();
        }
        // Режим огня 2
        else if (fireMode == 2) {
            if (ammoCount > 0) {
                isFiring = true;
                if (activity.vibrationEnabled) vibrate(50);
            } else if (emptyClickSound != null) emptyClickSound.play();
        }
    }

}
