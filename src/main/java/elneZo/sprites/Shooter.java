/*
 * Gives a sprite a Weapon, built at construction from the sprite's position, getCBOX/getCBOY point
 * and size; shoot() fires through that weapon from the current x and y into the given list.
 */
package elneZo.sprites;

import elneZo.elements.Weapon;

import java.util.List;

public class Shooter extends Sprite {
	
	protected Weapon weapon;
	protected int numberOfProjectiles = 0;
	
	
	public Shooter(float x, float y, float width, float height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		weapon = new Weapon(x, y, cbox, cboy, width, height);
	}
	
	
	public Weapon getWeapon() {
		return weapon;
	}
	
	
	public void addProjectileType(Projectile projectileType) {
		weapon.addProjectileType(projectileType);
	}
	
	public void addProjectileTypes(List<Projectile> projectileTypes) {
		weapon.addProjectileTypes(projectileTypes);
	}
	
	
	public void shoot(List<Projectile> projectiles) {
		weapon.shootProjectile(projectiles, x, y);
	}


}
