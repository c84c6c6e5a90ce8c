/*
 * Runs the chained reload, shell, camera and hammer steps of a GameScene8 as moves, with phase
 * choosing the side effects at each move's start and end. The scene resets each instance with real
 * values and registers it. Finishing phase 0 starts modifierX on reloadSprite, phase 2 starts
 * modifierY, and phase 4 starts hammerModifier, so one finished move hands over to the next. All
 * shared state lives on the owner: the reloading, hasMagazineLoad, shellEjecting, paused and
 * trigger flags and the ammo counts.
 */
package app.pistol.scene;

import com.privanex.pistol.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * One MoveModifier class serves several GameScene8 steps, and phase picks what happens when a move
 * starts and ends. Phases 5 and above fall to default.
 */
public final class PhaseModifier extends MoveModifier {

	// фаза
	public final int phase;

	public final GameScene8 owner;

	public PhaseModifier(final GameScene8 pOwner, final int pPhase) {
		// Zero duration and coordinates serve only until the scene calls reset with the real ones.
		super(0f, 0f, 0f, 0f, 0f);
		this.phase = pPhase;
		this.owner = pOwner;
	}

	@Override
	public final void onModifierFinished(final IEntity pItem) {
		final MainActivity activity = this.owner.activity;
		// Negative phases also fall to default.
		switch (this.phase) {
			case 0:
		{
			super.onModifierFinished(pItem);
			// Sends reloadSprite back from the reload end point to its start over minDelay.
			this.owner.modifierX.reset(this.owner.minDelay, this.owner.reloadEndX, this.owner.reloadStartX,
			  this.owner.reloadEndY, this.owner.reloadStartY);
			this.owner.reloadSprite.registerEntityModifier(this.owner.modifierX);
			// анимация выброса гильзы
			if (this.owner.shellEjecting) {
				this.owner.ejectShell();
			} else {
				final HammerSprite3 shellSprite = this.owner.shellSprite;
				// если есть чего выкидывать, показываем гильзу
				if (this.owner.ammo > 0) {
					// сброс
					shellSprite.setVisible(true);
					final MoveModifier slideModifier = shellSprite.slideModifier;
					shellSprite.unregisterEntityModifier(slideModifier);
					// Holds x at targetX and moves the shell sprite from targetY + 20 onto
					// targetY, passing endScale as the first argument.
					slideModifier.reset(shellSprite.endScale, shellSprite.targetX, shellSprite.targetX,
					 shellSprite.targetY + 20f, shellSprite.targetY);
					shellSprite.registerEntityModifier(slideModifier);
				} else {
					shellSprite.setVisible(false);
				}
			}
			return;
		}
			case 1:
		{
			super.onModifierFinished(pItem);
			this.owner.reloading = false;
			this.owner.hasMagazineLoad = true;
			if (this.owner.load2Sound != null) {
				this.owner.load2Sound.play();
			}

			// Only arms ejection when rounds remain, so the next phase-0 finish calls ejectShell
			// instead of showing the shell sprite.
			if (!this.owner.shellEjecting) {
				if (this.owner.ammo > 0) {
					this.owner.shellEjecting = true;
				}
			}
			return;
		}
			case 2:
		{
			super.onModifierFinished(pItem);
			this.owner.reloading = false;
			// спрайт магазина возвращаем в исходное положение
			this.owner.modifierY.reset(this.owner.maxDelay, this.owner.reloadStartX, this.owner.reloadEndX,
			 this.owner.reloadStartY, this.owner.reloadEndY);
			this.owner.reloadSprite.registerEntityModifier(this.owner.modifierY);
			return;
		}
			case 3:
		{
			super.onModifierFinished(pItem);
			// Puts the camera back at the origin, undoing the 5-unit left shift made at this
			// phase's start.
			activity.camera.set(0.0f, 0.0f, this.owner.cameraWidth, this.owner.cameraHeight);
			return;
		}
			case 4:
		{
			super.onModifierFinished(pItem);
			// курок на исходную
			this.owner.hammerModifier.reset(this.owner.reloadDelay, this.owner.triggerEndX, this.owner.triggerStartX,
			 this.owner.triggerEndY, this.owner.triggerStartY);
			this.owner.triggerSprite.registerEntityModifier(this.owner.hammerModifier);
			return;
		}
			default:
		{
			super.onModifierFinished(pItem);
			// восполняем патроны
			this.owner.magazineCount = this.owner.ammo = this.owner.maxAmmo;
			// флаг окончания!
			this.owner.reloading = false;
			this.owner.hasMagazineLoad = false;
			// сброс нажатых клавиш
			this.owner.triggerHeld2 = false;
			this.owner.paused = false;
			this.owner.triggerHeld = false;
		}
		}
	}

	@Override
	public final void onModifierStarted(final IEntity pItem) {
		switch (this.phase) {
			case 0:
		{
			super.onModifierStarted(pItem);
			this.owner.reloading = true;
			if (this.owner.load1Sound != null) {
				this.owner.load1Sound.play();
			}
			return;
		}
			case 1:
		{
			super.onModifierStarted(pItem);
			return;
		}
			case 2:
		{
			super.onModifierStarted(pItem);
			this.owner.reloading = true;
			return;
		}
			case 3:
		{
			super.onModifierStarted(pItem);
			if (this.owner.activity.vibrationEnabled) {
				// The shift applies only with vibration enabled; the finish still resets the
				// camera either way.
				this.owner.activity.camera.set(-5.0f, 0.0f, this.owner.cameraWidth - 5, this.owner.cameraHeight);
			}
			return;
		}
			case 4:
		{
			super.onModifierStarted(pItem);
			// Held from the hammer move's start until the default phase clears it.
			this.owner.triggerHeld2 = true;
			return;
		}
			default:
		{
			super.onModifierStarted(pItem);
		}
		}
	}
}
