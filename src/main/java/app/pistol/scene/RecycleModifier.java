/*
 * A zero-duration MoveModifier that each pooled sprite builds for itself, giving its own mode and
 * owner. When the engine finishes it, onModifierFinished casts target to the class that mode
 * expects, hides it, stops its updates and hands it back to a pool held by that sprite's scene.
 * Some modes also play one of the owner's emptySound clips, picked at random from the activity's
 * Random. onModifierStarted adds work only in mode 16, which shifts the camera 4 units left when
 * vibrationEnabled is set; the finish handler then sets the camera back to the scene's full width
 * and height.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import app.game.scene.ExplosionSprite;
import app.game.scene.FlashSprite;
import app.game.scene.GameLevel;
import app.game.scene.GameScene;
import app.game.scene.GlowSprite;
import app.game.scene.ShootScene;
import app.util.GameUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * Zero-length modifier shared by many sprites: the mode selects which sprite is hidden and
 * returned to its owner's pool when it finishes; mode 16 shakes the camera instead.
 */
public final class RecycleModifier extends MoveModifier {
    /**
     * Picks both the cast applied to target and the pool it goes back to. Any value outside 0 to
     * 18 takes the default branch, so target must then be a ShootScene MagazineSprite or the cast fails.
     */
    public final int mode;
    /**
     * The sprite or scene that the mode acts on; its runtime class must match the cast in the
     * chosen branch, or a ClassCastException is thrown when the modifier starts or finishes in
     * mode 16 or finishes in any other mode.
     */
    public final Entity target;
    /**
     * Only mode 16 reads it, casting it to MainActivity; other modes just keep whatever owner the
     * sprite passed, for example CasingSprite3 passes its GameScene11.
     */
    public final Object context;

    public RecycleModifier(Entity target, Object context, int mode) {
        // All five values are zero: a duration of 0 and a move from (0, 0) to (0, 0), so the
        // modifier ends on its first update and the work is done by its start and finish
        // callbacks.
        super(0, 0, 0, 0, 0);
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onModifierFinished(final IEntity pItem) {
        switch (mode) {
            case 0:
                // Every branch calls super first, so the parent's own finish handling runs before
                // the sprite is hidden and pooled.
                super.onModifierFinished(pItem);
                final CasingSprite3 sprite = ((CasingSprite3) target);
                final GameScene11 owner = sprite.owner;
                // Hiding and skipping updates before pooling keeps a waiting sprite from drawing
                // or ticking; CasingSprite3.reset() sets both back when it is reused.
                sprite.setVisible(false);
                sprite.setIgnoreUpdate(true);
                owner.bulletPool.recyclePoolItem(sprite);

                break;
            case 1:
                // Modes 1 to 3 all return sprites to pools on a GameScene2: ShellSprite goes to
                // shellPool, RecoilSprite to flashPool and MagazineSprite to magazinePool.
                super.onModifierFinished(pItem);
                final ShellSprite shell = ((ShellSprite) target);
                final GameScene2 scene = shell.scene;
                shell.setVisible(false);
                shell.setIgnoreUpdate(true);
                scene.shellPool.recyclePoolItem(shell);

                break;
            case 2:
                super.onModifierFinished(pItem);
                final RecoilSprite recoilsprite = ((RecoilSprite) target);
                final GameScene2 owner2 = recoilsprite.scene;
                recoilsprite.setVisible(false);
                recoilsprite.setIgnoreUpdate(true);
                owner2.flashPool.recyclePoolItem(recoilsprite);

                break;
            case 3:
                super.onModifierFinished(pItem);
                final MagazineSprite magazinesprite = ((MagazineSprite) target);
                final GameScene2 owner3 = magazinesprite.scene;
                magazinesprite.setVisible(false);
                magazinesprite.setIgnoreUpdate(true);
                owner3.magazinePool.recyclePoolItem(magazinesprite);
                // nextInt(5) gives 0 to 4; 0 to 3 choose emptySound1 to emptySound4, and 4 goes to
                // emptySound5. If the chosen clip is null, the chain falls to the last branch, so
                // a roll of 1 with emptySound2 null plays emptySound5 instead, and nothing plays
                // only if that clip is null too.
                int btnsound = owner3.activity.random.nextInt(5);
                if ((btnsound == 0) && owner3.emptySound1 != null) {
                    owner3.emptySound1.play();
                } else if ((btnsound == 1) && owner3.emptySound2 != null) {
                    owner3.emptySound2.play();
                } else if ((btnsound == 2) && owner3.emptySound3 != null) {
                    owner3.emptySound3.play();
                } else if ((btnsound == 3) && owner3.emptySound4 != null) {
                    owner3.emptySound4.play();
                } else if (owner3.emptySound5 != null) {
                    owner3.emptySound5.play();
                }

                break;
            case 4:
                // Modes 4 and 5 serve GameScene7: BulletSprite returns to cartridgePool, and
                // BulletSprite2 returns to shellPool and also plays a sound.
                super.onModifierFinished(pItem);
                final BulletSprite bulletsprite = ((BulletSprite) target);
                final GameScene7 owner5 = bulletsprite.owner;
                bulletsprite.setVisible(false);
                bulletsprite.setIgnoreUpdate(true);
                owner5.cartridgePool.recyclePoolItem(bulletsprite);

                break;
            case 5:
                super.onModifierFinished(pItem);
                final BulletSprite2 bulletsprite2 = ((BulletSprite2) target);
                final GameScene7 owner7 = bulletsprite2.owner;
                bulletsprite2.setVisible(false);
                bulletsprite2.setIgnoreUpdate(true);
                owner7.shellPool.recyclePoolItem(bulletsprite2);
                // nextInt(4) gives 0 to 3 as an index into emptySounds, so that array needs at
                // least four entries; a null entry simply plays nothing, with no fallback clip.
                int variant = owner7.activity.random.nextInt(4);
                if (owner7.emptySounds[variant] != null) {
                    owner7.emptySounds[variant].play();
                }

                break;
            case 6:
                // Modes 6 and 7 serve PistolScene: RotatedCasingSprite, which builds its modifier
                // with mode 6, returns to bulletPool, and OverlaySprite returns to casingPool.
                super.onModifierFinished(pItem);
                final RotatedCasingSprite casing = ((RotatedCasingSprite) target);
                final PistolScene owner4 = casing.owner;
                casing.setVisible(false);
                casing.setIgnoreUpdate(true);
                owner4.bulletPool.recyclePoolItem(casing);

                break;
            case 7:
                super.onModifierFinished(pItem);
                final OverlaySprite casing2 = ((OverlaySprite) target);
                final PistolScene owner42 = casing2.owner;
                casing2.setVisible(false);
                casing2.setIgnoreUpdate(true);
                owner42.casingPool.recyclePoolItem(casing2);

                break;
            case 8:
                super.onModifierFinished(pItem);
                // Modes 8 to 10 cast the LevelScene pool to EntityPool before recycling, while
                // modes 11 to 13 cast theirs to DebrisPoolFactory.
                final IndicatorSprite2 indicatorSprite2 = ((IndicatorSprite2) target);
                final LevelScene owner8 = indicatorSprite2.gameScene;
                indicatorSprite2.setVisible(false);
                indicatorSprite2.setIgnoreUpdate(true);
                ((EntityPool) owner8.casingPool).recyclePoolItem(indicatorSprite2);

                break;
            case 9:
                super.onModifierFinished(pItem);
                final PopupSprite popupSprite = ((PopupSprite) target);
                final LevelScene owner82 = popupSprite.scene;
                popupSprite.setVisible(false);
                popupSprite.setIgnoreUpdate(true);
                ((EntityPool) owner82.debrisPool).recyclePoolItem(popupSprite);

                break;
            case 10:
                super.onModifierFinished(pItem);
                final GunPartSprite casing3 = ((GunPartSprite) target);
                final LevelScene owner43 = casing3.scene;
                casing3.setVisible(false);
                casing3.setIgnoreUpdate(true);
                ((EntityPool) owner43.bulletPool).recyclePoolItem(casing3);
                // A four-way pick: rolls of 0 to 2 choose emptySound1 to emptySound3, and a roll
                // of 3, or any roll whose clip is null, falls to emptySound4; so a roll of 0 with
                // emptySound1 null plays emptySound4.
                int btnsound3 = owner43.activity.random.nextInt(4);
                if ((btnsound3 == 0) && owner43.emptySound1 != null) {
                    owner43.emptySound1.play();
                } else if ((btnsound3 == 1) && owner43.emptySound2 != null) {
                    owner43.emptySound2.play();
                } else if ((btnsound3 == 2) && owner43.emptySound3 != null) {
                    owner43.emptySound3.play();
                } else if (owner43.emptySound4 != null) {
                    owner43.emptySound4.play();
                }

                break;
            case 11:
                super.onModifierFinished(pItem);
                final PistolSprite casing6 = ((PistolSprite) target);
                final LevelScene owner46 = casing6.scene;
                casing6.setVisible(false);
                casing6.setIgnoreUpdate(true);
                ((DebrisPoolFactory) owner46.casingPool).recyclePoolItem(casing6);

                break;
            case 12:
                super.onModifierFinished(pItem);
                final EnemySprite casing4 = ((EnemySprite) target);
                final LevelScene owner44 = casing4.layer;
                casing4.setVisible(false);
                casing4.setIgnoreUpdate(true);
                ((DebrisPoolFactory) owner44.debrisPool).recyclePoolItem(casing4);

                break;
            case 13:
                super.onModifierFinished(pItem);
                final CasingSprite2 casing5 = ((CasingSprite2) target);
                final LevelScene owner45 = casing5.owner;
                casing5.setVisible(false);
                casing5.setIgnoreUpdate(true);
                ((DebrisPoolFactory) owner45.bulletPool).recyclePoolItem(casing5);
                // The same four-way pick as mode 10, over this LevelScene's own clips, with
                // emptySound4 as the fallback.
                int btnsound2 = owner45.activity.random.nextInt(4);
                if ((btnsound2 == 0) && owner45.emptySound1 != null) {
                    owner45.emptySound1.play();
                } else if ((btnsound2 == 1) && owner45.emptySound2 != null) {
                    owner45.emptySound2.play();
                } else if ((btnsound2 == 2) && owner45.emptySound3 != null) {
                    owner45.emptySound3.play();
                } else if (owner45.emptySound4 != null) {
                    owner45.emptySound4.play();
                }

                break;
            case 14:
                // Modes 14, 15, 17 and 18 repeat the hide-and-pool steps for app.game.scene
                // sprites, each taking its pool from a scene reference the sprite holds.
                super.onModifierFinished(pItem);
                final GlowSprite glowSprite = ((GlowSprite) target);
                final GameScene owner9 = glowSprite.playfield;
                glowSprite.setVisible(false);
                glowSprite.setIgnoreUpdate(true);
                owner9.sparkEffect.recyclePoolItem(glowSprite);

                break;
            case 15:
                super.onModifierFinished(pItem);
                final FlashSprite glowSprite2 = ((FlashSprite) target);
                final GameLevel owner10 = glowSprite2.scene;
                glowSprite2.setVisible(false);
                glowSprite2.setIgnoreUpdate(true);
                owner10.glowPool.recyclePoolItem(glowSprite2);

                break;
            case 16:
                super.onModifierFinished(pItem);
                // Here target is the ShootScene itself rather than a sprite, and nothing is hidden
                // or pooled. The camera goes back to the origin, spanning the scene's width and
                // height, whether or not the start handler moved it.
                final MainActivity activity = (MainActivity) context;
                activity.camera.set(0, 0, ((ShootScene) target).width, ((ShootScene) target).height);

                break;
            case 17:
                super.onModifierFinished(pItem);
                final app.game.scene.ShellSprite glowSprite3 = ((app.game.scene.ShellSprite) target);
                final ShootScene owner11 = glowSprite3.owner;
                glowSprite3.setVisible(false);
                glowSprite3.setIgnoreUpdate(true);
                owner11.flashPool.recyclePoolItem(glowSprite3);

                break;
            case 18:
                super.onModifierFinished(pItem);
                final ExplosionSprite glowSprite4 = ((ExplosionSprite) target);
                final ShootScene owner12 = glowSprite4.owner;
                glowSprite4.setVisible(false);
                glowSprite4.setIgnoreUpdate(true);
                owner12.ejectPool.recyclePoolItem(glowSprite4);

                break;
            default:
                super.onModifierFinished(pItem);
                // Unlike the other recycling branches, this one also calls GameUtils.pulse(5) once
                // the sprite is back in smokePool.
                final app.game.scene.MagazineSprite glowSprite5 = ((app.game.scene.MagazineSprite) target);
                final ShootScene owner14 = glowSprite5.owner;
                glowSprite5.setVisible(false);
                glowSprite5.setIgnoreUpdate(true);
                owner14.smokePool.recyclePoolItem(glowSprite5);
                GameUtils.pulse(5);

                break;
        }
    }

    @Override
    public final void onModifierStarted(IEntity pItem) {
        // Only mode 16 does more than the parent here; every other mode, the default included,
        // just runs super.onModifierStarted.
        switch (mode) {
            case 0:
                super.onModifierStarted(pItem);

                break;
            case 1:
                super.onModifierStarted(pItem);

                break;
            case 2:
                super.onModifierStarted(pItem);

                break;
            case 3:
                super.onModifierStarted(pItem);

                break;
            case 4:
                super.onModifierStarted(pItem);

                break;
            case 5:
                super.onModifierStarted(pItem);

                break;
            case 6:
                super.onModifierStarted(pItem);

                break;
            case 7:
                super.onModifierStarted(pItem);

                break;
            case 8:
                super.onModifierStarted(pItem);

                break;
            case 9:
                super.onModifierStarted(pItem);

                break;
            case 10:
                super.onModifierStarted(pItem);

                break;
            case 11:
                super.onModifierStarted(pItem);

                break;
            case 12:
                super.onModifierStarted(pItem);

                break;
            case 13:
                super.onModifierStarted(pItem);

                break;
            case 14:
                super.onModifierStarted(pItem);

                break;
            case 15:
                super.onModifierStarted(pItem);

                break;
            case 16:
                super.onModifierStarted(pItem);
                final MainActivity activity = (MainActivity) context;
                // With vibrationEnabled off, the camera is left alone, and the finish handler
                // still resets it. With it on, a scene 800 wide gives horizontal bounds of -4 to
                // 796, so the view sits 4 units further left until the modifier finishes.
                if (activity.vibrationEnabled) {
                    activity.camera.set(-4, 0,
                            ((ShootScene) target).width - 4,
                            ((ShootScene) target).height);
                }

                break;
            case 17:
                super.onModifierStarted(pItem);

                break;
            case 18:
                super.onModifierStarted(pItem);

                break;
            default:
                super.onModifierStarted(pItem);

                break;
        }
    }
}
