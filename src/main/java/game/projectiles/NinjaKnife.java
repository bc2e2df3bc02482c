package game.projectiles;

import elneZo.sprites.Projectile;

/**
 * Knife projectile; it adds only constructors to Projectile.
 */
public class NinjaKnife extends Projectile {

	public NinjaKnife(float x, float y, float dx, float dy, float width,
			float height, int type) {
		super(x, y, dx, dy, width, height, type);
	}

	/**
	 * Builds a knife from an existing projectile.
	 */
	public NinjaKnife(Projectile obj) {
		super(obj);
	}

}
