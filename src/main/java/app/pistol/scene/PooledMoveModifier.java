/*
 * A move modifier that, when its move ends, hides the sprite it was built for, stops that sprite's
 * updates and hands it back to an object pool held by the scene the sprite points to. The int kind
 * picks, in one switch, which sprite class to cast to, which scene field to read and which pool to
 * use. A few kinds also play one of the scene's empty sounds at random. The start handler does the
 * same thing for every kind. The sprite passed in must be of the class its kind expects, since
 * each branch casts it without checking.
 */
package app.pistol.scene;

import app.game.scene.BaseGameScene;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;

public final class PooledMoveModifier extends MoveModifier {

	/**
	 * Selects the branch in both handlers. Kinds 0 to 28 each have their own sprite class and
	 * pool, and any other value, negatives included, takes the RadarSprite branch.
	 */
	public final int kind;
	/**
	 * The sprite to recycle on finish. It is cast according to kind, so a mismatch between the two
	 * throws ClassCastException when the move ends.
	 */
	public final Sprite sprite;
	public final BaseGameScene owner;
	
	@SuppressWarnings("rawtypes")
	public PooledMoveModifier(final Sprite sprite, final BaseGameScene parent, final int kind) {
		// All five move arguments are zero, so a modifier left as built has zero duration and
		// moves from the origin to the origin.
		super(0, 0, 0, 0, 0);
		this.kind = kind;
		this.sprite = sprite;
		this.owner = parent;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onModifierFinished(final IEntity item) {
		// Each branch first calls the base handler, so the base class's own finish handling still
		// runs. It then hides the sprite and sets it to ignore updates before recycling it, so the
		// sprite stays invisible and frozen while it sits in the pool.
		switch(this.kind) {
		// Kinds 0 to 2 reach a GameScene3 through the sprite's scene field and return the sprite
		// to its casing, flash or bullet pool respectively.
		case 0:
			super.onModifierFinished(item);
			final CasingSprite casingSprite = (CasingSprite) this.sprite;
			final GameScene3 parent = casingSprite.scene;
			casingSprite.setVisible(false);
			casingSprite.setIgnoreUpdate(true);
			parent.casingPool.recyclePoolItem(casingSprite);
			break;
		case 1:
			super.onModifierFinished(item);
			final HammerSprite hammerSprite = (HammerSprite) this.sprite;
			final GameScene3 parent2 = hammerSprite.scene;
			hammerSprite.setVisible(false);
			hammerSprite.setIgnoreUpdate(true);
			parent2.flashPool.recyclePoolItem(hammerSprite);
			break;
		case 2:
			super.onModifierFinished(item);
			final ShellSprite2 shellSprite = (ShellSprite2) this.sprite;
			final GameScene3 parent3 = shellSprite.scene;
			shellSprite.setVisible(false);
			shellSprite.setIgnoreUpdate(true);
			parent3.bulletPool.recyclePoolItem(shellSprite);
			// nextInt(5) yields 0 to 4. Values 0 to 3 pick the matching sound when it is loaded,
			// and 4 goes straight to emptySound5. Example: ran 1 with emptySound2 null plays
			// emptySound5, and if emptySound5 is also null nothing plays.
			final int ran = parent3.activity.random.nextInt(5);
			// a missing sound falls back to the last one
			if(ran==0 && parent3.emptySound1!=null) {
				parent3.emptySound1.play();
			} else if(ran==1 && parent3.emptySound2!=null) {
				parent3.emptySound2.play();
			}else if(ran==2 && parent3.emptySound3!=null) {
				parent3.emptySound3.play();
			} else if(ran==3 && parent3.emptySound4!=null) {
				parent3.emptySound4.play();
			} else {
				if(parent3.emptySound5!=null) parent3.emptySound5.play();
			}
			break;
		// Kinds 3 and 4 read the scene from the sprite's owner field and kind 5 from its scene
		// field, but all three end in a GameScene9 pool.
		case 3:
			super.onModifierFinished(item);
			final ShellSprite3 shellSprite2 = (ShellSprite3) this.sprite;
			final GameScene9 parent5 = shellSprite2.owner;
			shellSprite2.setVisible(false);
			shellSprite2.setIgnoreUpdate(true);
			parent5.casingPool.recyclePoolItem(shellSprite2);
			break;
		case 4:
			super.onModifierFinished(item);
			final SlideSprite slideSprite = (SlideSprite) this.sprite;
			final GameScene9 parent6 = slideSprite.owner;
			slideSprite.setVisible(false);
			slideSprite.setIgnoreUpdate(true);
			parent6.smokePool.recyclePoolItem(slideSprite);
			break;
		case 5:
			super.onModifierFinished(item);
			final ShellSprite4 shellSprite4 = (ShellSprite4) this.sprite;
			final GameScene9 parent10 = shellSprite4.scene;
			shellSprite4.setVisible(false);
			shellSprite4.setIgnoreUpdate(true);
			parent10.bulletPool.recyclePoolItem(shellSprite4);
			final int ansarnd = parent10.activity.random.nextInt(5);
			break;
		// Kinds 6 to 8 belong to a LevelScene. Its pool fields are cast to SpritePool5 at each
		// recycle call, which throws if a pool is of another class.
		case 6:
			super.onModifierFinished(item);
			final TracerSprite traceSprite = (TracerSprite) this.sprite;
			final LevelScene levelScene = traceSprite.owner;
			traceSprite.setVisible(false);
			traceSprite.setIgnoreUpdate(true);
			((SpritePool5) levelScene.casingPool).recyclePoolItem(traceSprite);
			break;
		case 7:
			super.onModifierFinished(item);
			final PoolSprite poolSprite = (PoolSprite) this.sprite;
			final LevelScene levelScene2 = poolSprite.owner;
			poolSprite.setVisible(false);
			poolSprite.setIgnoreUpdate(true);
			((SpritePool5) levelScene2.debrisPool).recyclePoolItem(poolSprite);
			break;
		case 8:
			super.onModifierFinished(item);
			final CartridgeSprite chartridgeSprite = (CartridgeSprite) this.sprite;
			final LevelScene levelScene3 = chartridgeSprite.owner;
			chartridgeSprite.setVisible(false);
			chartridgeSprite.setIgnoreUpdate(true);
			((SpritePool5) levelScene3.bulletPool).recyclePoolItem(chartridgeSprite);
			// nextInt(4) yields 0 to 3, so 3 goes directly to emptySound4, which also covers a
			// null sound at 0 to 2. Unlike kind 2, only four sounds take part.
			final int ansarnd2 = levelScene3.activity.random.nextInt(4);
			// a missing sound falls back to the last one
			if(ansarnd2==0 && levelScene3.emptySound1!=null) {
				levelScene3.emptySound1.play();
			} else if(ansarnd2==1 && levelScene3.emptySound2!=null) {
				levelScene3.emptySound2.play();
			}else if(ansarnd2==2 && levelScene3.emptySound3!=null) {
				levelScene3.emptySound3.play();
			} else {
				if(levelScene3.emptySound4!=null) levelScene3.emptySound4.play();
			}
			break;
		// Kinds 9 to 11 return their sprites to three different pools of the same GameScene4,
		// reached through the sprite's scene field.
		case 9:
			super.onModifierFinished(item);
			final BarrelSprite barrelSprite = (BarrelSprite) this.sprite;
			final GameScene4 parent7 = barrelSprite.scene;
			barrelSprite.setVisible(false);
			barrelSprite.setIgnoreUpdate(true);
			parent7.casingPool.recyclePoolItem(barrelSprite);
			break;
		case 10:
			super.onModifierFinished(item);
			final ClipSprite smokeSprite = (ClipSprite) this.sprite;
			final GameScene4 parent8 = smokeSprite.scene;
			smokeSprite.setVisible(false);
			smokeSprite.setIgnoreUpdate(true);
			parent8.smokePool.recyclePoolItem(smokeSprite);
			break;
		case 11:
			super.onModifierFinished(item);
			final HammerSprite2 hammerSprite2 = (HammerSprite2) this.sprite;
			final GameScene4 parent9 = hammerSprite2.scene;
			hammerSprite2.setVisible(false);
			hammerSprite2.setIgnoreUpdate(true);
			parent9.shellPool.recyclePoolItem(hammerSprite2);
			break;
		case 12:
			super.onModifierFinished(item);
			final MagazineSprite2 magazineSprite = (MagazineSprite2) this.sprite;
			final GameScene8 parent11 = magazineSprite.owner;
			magazineSprite.setVisible(false);
			magazineSprite.setIgnoreUpdate(true);
			parent11.magazinePool.recyclePoolItem(magazineSprite);
			break;
		case 13:
			super.onModifierFinished(item);
			final HammerSprite3 hammerSprite3 = (HammerSprite3) this.sprite;
			final GameScene8 parent12 = hammerSprite3.owner;
			hammerSprite3.setVisible(false);
			hammerSprite3.setIgnoreUpdate(true);
			parent12.shellPool.recyclePoolItem(hammerSprite3);
			// Here the sound is picked from an array. Indexes 0 to 3 need emptySounds to hold at
			// least four entries, and a null entry plays nothing, with no fallback to another
			// sound.
			final int ansarnd3 = parent12.activity.random.nextInt(4);
			if(parent12.emptySounds[ansarnd3]!=null) parent12.emptySounds[ansarnd3].play();
			break;
		// Kinds 14 to 16 go back to the MenuScene's animator pools. The scene is read from owner
		// for kinds 14 and 15 but from parentScene for kind 16.
		case 14:
			super.onModifierFinished(item);
			final ShellSprite5 smokeSprite2 = (ShellSprite5) this.sprite;
			final MenuScene menuScene = smokeSprite2.owner;
			smokeSprite2.setVisible(false);
			smokeSprite2.setIgnoreUpdate(true);
			menuScene.animatorB.recyclePoolItem(smokeSprite2);
			break;
		case 15:
			super.onModifierFinished(item);
			final GunBodySprite gunBodySprite2 = (GunBodySprite) this.sprite;
			final MenuScene menuScene2 = gunBodySprite2.owner;
			gunBodySprite2.setVisible(false);
			gunBodySprite2.setIgnoreUpdate(true);
			menuScene2.animatorC.recyclePoolItem(gunBodySprite2);
			break;
		case 16:
			super.onModifierFinished(item);
			final IndicatorSprite indicatorSprite = (IndicatorSprite) this.sprite;
			final MenuScene menuScene3 = indicatorSprite.parentScene;
			indicatorSprite.setVisible(false);
			indicatorSprite.setIgnoreUpdate(true);
			menuScene3.animatorA.recyclePoolItem(indicatorSprite);
			break;
		// Kinds 17 and 18 share one GameScene6 but return to separate pools, leftSwitch and
		// rightSwitch.
		case 17:
			super.onModifierFinished(item);
			final PlayerSprite weaponPanelSprite = (PlayerSprite) this.sprite;
			final GameScene6 gameScene6 = weaponPanelSprite.layer;
			weaponPanelSprite.setVisible(false);
			weaponPanelSprite.setIgnoreUpdate(true);
			gameScene6.leftSwitch.recyclePoolItem(weaponPanelSprite);
			break;
		case 18:
			super.onModifierFinished(item);
			final CoinSprite coinSprite = (CoinSprite) this.sprite;
			final GameScene6 gameScene6_2 = coinSprite.layer;
			coinSprite.setVisible(false);
			coinSprite.setIgnoreUpdate(true);
			gameScene6_2.rightSwitch.recyclePoolItem(coinSprite);
			break;
		// Kinds 19 to 21 use GameScene10's case, flash and shell pools.
		case 19:
			super.onModifierFinished(item);
			final BulletSprite3 bulletSprite = (BulletSprite3) this.sprite;
			final GameScene10 gameScene10 = bulletSprite.owner;
			bulletSprite.setVisible(false);
			bulletSprite.setIgnoreUpdate(true);
			gameScene10.casePool.recyclePoolItem(bulletSprite);
			break;
			
		case 20:
			super.onModifierFinished(item);
			final ProjectileSprite projectileSprite = (ProjectileSprite) this.sprite;
			final GameScene10 gameScene10_2 = projectileSprite.owner;
			projectileSprite.setVisible(false);
			projectileSprite.setIgnoreUpdate(true);
			gameScene10_2.flashPool.recyclePoolItem(projectileSprite);
			break;
			
		case 21:
			super.onModifierFinished(item);
			final GlowSprite2 glowSprite = (GlowSprite2) this.sprite;
			final GameScene10 gameScene10_3 = glowSprite.owner;
			glowSprite.setVisible(false);
			glowSprite.setIgnoreUpdate(true);
			gameScene10_3.shellPool.recyclePoolItem(glowSprite);
			break;
			
		// Kinds 22 to 24 recycle into the GameScene fields casingSprite, shellSprite and
		// smokeSprite, each of which is used here as a pool through recyclePoolItem.
		case 22:
			super.onModifierFinished(item);
			final ResettableBarSprite resettableBarSprite = (ResettableBarSprite) this.sprite;
			final GameScene gameScene = resettableBarSprite.owner;
			resettableBarSprite.setVisible(false);
			resettableBarSprite.setIgnoreUpdate(true);
			gameScene.casingSprite.recyclePoolItem(resettableBarSprite);
			break;
		
		case 23:
			super.onModifierFinished(item);
			final PooledEffectSprite flameSprite = (PooledEffectSprite) this.sprite;
			final GameScene gameScene15 = flameSprite.gameScene;
			flameSprite.setVisible(false);
			flameSprite.setIgnoreUpdate(true);
			gameScene15.shellSprite.recyclePoolItem(flameSprite);
			break;
			
		case 24:
			super.onModifierFinished(item);
			final EffectSprite casingFlySprite = (EffectSprite) this.sprite;
			final GameScene gameScene16 = casingFlySprite.owner;
			casingFlySprite.setVisible(false);
			casingFlySprite.setIgnoreUpdate(true);
			gameScene16.smokeSprite.recyclePoolItem(casingFlySprite);
			break;
			
		// Kinds 25 to 27 return their sprites to GameScene5 pools through the sprite's layer
		// field.
		case 25:
			super.onModifierFinished(item);
			final SightSprite spriteB = (SightSprite) this.sprite;
			final GameScene5 gameScene17 = spriteB.layer;
			spriteB.setVisible(false);
			spriteB.setIgnoreUpdate(true);
			gameScene17.grip.recyclePoolItem(spriteB);
			break;
			
		case 26:
			super.onModifierFinished(item);
			final TokenSprite spriteC = (TokenSprite) this.sprite;
			final GameScene5 gameScene18 = spriteC.layer;
			spriteC.setVisible(false);
			spriteC.setIgnoreUpdate(true);
			gameScene18.smokeEntities.recyclePoolItem(spriteC);
			break;
			
		case 27:
			super.onModifierFinished(item);
			final ComboSprite spriteD = (ComboSprite) this.sprite;
			final GameScene5 gameScene19 = spriteD.layer;
			spriteD.setVisible(false);
			spriteD.setIgnoreUpdate(true);
			gameScene19.hammerEntities.recyclePoolItem(spriteD);
			// This is the same four-way draw as kind 8: a draw of 3, or an unloaded sound at 0 to
			// 2, falls to empty4Sound.
			final int ansarnd21 = gameScene19.activity.random.nextInt(4);
			// a missing sound falls back to the last one
			if(ansarnd21==0 && gameScene19.empty1Sound!=null) {
				gameScene19.empty1Sound.play();
			} else if(ansarnd21==1 && gameScene19.empty2Sound!=null) {
				gameScene19.empty2Sound.play();
			}else if(ansarnd21==2 && gameScene19.empty3Sound!=null) {
				gameScene19.empty3Sound.play();
			} else {
				if(gameScene19.empty4Sound!=null) gameScene19.empty4Sound.play();
			}
			break;
			
		// Kind 28 and the default branch both use a GameScene11, but through different sprite
		// fields (effects and holder) and different pools.
		case 28:
			super.onModifierFinished(item);
			final BulletSprite4 spriteE = (BulletSprite4) this.sprite;
			final GameScene11 gameScene12 = spriteE.effects;
			spriteE.setVisible(false);
			spriteE.setIgnoreUpdate(true);
			gameScene12.shellPool.recyclePoolItem(spriteE);
			break;
			
		// Any kind above 28 or below 0 lands here and is cast to RadarSprite.
		default:
			super.onModifierFinished(item);
			final RadarSprite spriteF = (RadarSprite) this.sprite;
			final GameScene11 gameScene11 = spriteF.holder;
			spriteF.setVisible(false);
			spriteF.setIgnoreUpdate(true);
			gameScene11.flashPool.recyclePoolItem(spriteF);
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onModifierStarted(final IEntity item) {
		// Every branch, default included, only calls the base handler, so starting a move behaves
		// identically for all kinds.
		switch(this.kind) {
		case 0:
			super.onModifierStarted(item);
			break;
		case 1:
			super.onModifierStarted(item);
			break;
		case 2:
			super.onModifierStarted(item);
			break;
		case 3:
			super.onModifierStarted(item);
			break;
		case 4:
			super.onModifierStarted(item);
			break;
		case 5:
			super.onModifierStarted(item);
			break;
		case 6:
			super.onModifierStarted(item);
			break;
		case 7:
			super.onModifierStarted(item);
			break;
		case 8:
			super.onModifierStarted(item);
			break;
		case 9:
			super.onModifierStarted(item);
			break;
		case 10:
			super.onModifierStarted(item);
			break;
		case 11:
			super.onModifierStarted(item);
			break;
		case 12:
			super.onModifierStarted(item);
			break;
		case 13:
			super.onModifierStarted(item);
			break;
		case 14:
			super.onModifierStarted(item);
			break;
		case 15:
			super.onModifierStarted(item);
			break;
		case 16:
			super.onModifierStarted(item);
			break;
		case 17:
			super.onModifierStarted(item);
			break;
		case 18:
			super.onModifierStarted(item);
			break;
		case 19:
			super.onModifierStarted(item);
			break;
		case 20:
			super.onModifierStarted(item);
			break;
		case 21:
			super.onModifierStarted(item);
			break;
		case 22:
			super.onModifierStarted(item);
			break;
		case 23:
			super.onModifierStarted(item);
			break;
		case 24:
			super.onModifierStarted(item);
			break;
		case 25:
			super.onModifierStarted(item);
			break;
		case 26:
			super.onModifierStarted(item);
			break;
		case 27:
			super.onModifierStarted(item);
			break;
		case 28:
			super.onModifierStarted(item);
			break;
		default:
			super.onModifierStarted(item);
			break;
		}
	}
}
