/*
 * Wave projectile that adds no behaviour to Projectile, built from fields or copied from another
 * projectile.
 */
package game.projectiles;

import elneZo.sprites.Projectile;

public class NinjaWave extends Projectile {

	public NinjaWave(float x, float y, float width, float height, float dx,
			float dy, int imageOffset) {
		super(x, y, width, height, dx, dy, imageOffset);
	}

	public NinjaWave(Projectile projectile) {
		super(projectile);
	}

}
