/*
 * Abstract base for player sprites that adds shield and improved-weapon power-up state on top of
 * Shooter. Subclasses decide through the abstract methods how power-ups activate and expire. This
 * class only stores the flags, start times, durations and a shield sprite, and forwards projectile
 * types to the inherited weapon.
 */
package elneZo.sprites;

import elneZo.elements.PowerUp;

import java.util.List;

public abstract class Player extends Shooter {

	protected Sprite shield;
	
	/**
	 * Movement starts restricted, and both power-ups start inactive and unpaused.
	 */
	protected boolean 	shieldPaused,
						shieldActive = false,
						improvedWeaponActive = false,
						improvedWeaponPaused,
						restrictedMovement = true;
	
	/**
	 * The start times have no setter in this class; both durations default to 5000.
	 */
	protected long shieldStart, shieldDuration = 5000, improvedWeaponStart, improvedWeaponDuration = 5000;
	protected boolean shooting = true;
	
	
	public Player(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
	}
	
	
	public abstract boolean isShieldActive();
	public abstract boolean isImprovedWeaponActive();
	public abstract void activateShield();
	public abstract void activateImprovedWeapon();
	public abstract void setEffect(PowerUp powerUp);

	public abstract void resetShieldDuration();

	public void setRestrictedMovement(boolean restrictedMovement) {
		this.restrictedMovement = restrictedMovement;
	}

	
	public void setShooting(boolean shooting) {
		this.shooting = shooting;
	}
	
	
	public boolean isShooting() {
		return shooting;
	}
	
	
	public void setShield(Sprite shield) {
		this.shield = shield;
	}
	
	
	public Sprite getShield() {
		return shield;
	}
	
	
	public long getShieldStart() {
		return shieldStart;
	}

	public void setShieldDuration(long shieldDuration) {
		this.shieldDuration = shieldDuration;
	}
	
	
	public long getShieldDuration() {
		return shieldDuration;
	}
	
	
	/**
	 * Only stores the flag; any pausing behaviour belongs to subclasses.
	 */
	public void pauseShield(boolean shieldPaused) {
		this.shieldPaused = shieldPaused;
	}
	
	
	public boolean isShieldPaused() {
		return shieldPaused;
	}
	
	
	public long getImprovedWeaponStart() {
		return improvedWeaponStart;
	}

	
	public void setImprovedWeaponDuration(long improvedWeaponDuration) {
		this.improvedWeaponDuration = improvedWeaponDuration;
	}
	
	
	public long getImprovedWeaponDuration() {
		return improvedWeaponDuration;
	}	
	
	
	public void pauseImprovedWeapon(boolean improvedWeaponPaused) {
		this.improvedWeaponPaused = improvedWeaponPaused;
	}
	
	
	public boolean isImprovedWeaponPaused() {
		return improvedWeaponPaused;
	}
	
	
	/**
	 * Passes the list to the weapon's addProjectileTypes, the same call that
	 * Shooter.addProjectileTypes makes.
	 */
	public void setProjectileTypes(List<Projectile> projectileTypes) {
		weapon.addProjectileTypes(projectileTypes);
	}
	
}
