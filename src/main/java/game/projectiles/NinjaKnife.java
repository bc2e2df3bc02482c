/*
 * Knife projectile that adds no behaviour to Projectile, built from fields or copied from another
 * projectile.
 */
package game.projectiles;

import elneZo.sprites.Projectile;

public class NinjaKnife extends Projectile {

	public NinjaKnife(float x, float y, float width, float height, float dx,
			float dy, int imageOffset) {
		super(x, y, width, height, dx, dy, imageOffset);
	}

	public NinjaKnife(Projectile projectile) {
		super(projectile);
	}

}
