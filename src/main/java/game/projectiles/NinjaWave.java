package game.projectiles;

import elneZo.sprites.Projectile;

/**
 * Wave projectile; it adds only constructors to Projectile.
 */
public class NinjaWave extends Projectile {

	public NinjaWave(float x, float y, float dx, float dy, float width,
			float height, int type) {
		super(x, y, dx, dy, width, height, type);
	}

	/**
	 * Builds a wave from an existing projectile.
	 */
	public NinjaWave(Projectile obj) {
		super(obj);
	}

}
