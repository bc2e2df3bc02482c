/*
 * A gun mounted on a game object that fires copies of template projectiles and reuses spent ones
 * through a pool. The templates, in projectileTypes, set the firing interval and the group.
 * Replacing them empties the pool. shootProjectile enforces the interval, takes a pooled
 * projectile, makes it match the next template in rotation, places it by the shooting direction
 * and adds it to the caller's list. Spent projectiles come back through
 * returnProjectileToMagazine.
 */
package elneZo.elements;

import elneZo.sprites.GameObject;
import elneZo.sprites.Projectile;
import elneZo.support.ObjectPool;

import java.util.LinkedList;
import java.util.List;

public class Weapon extends GameObject {
	
	private float x, y;
    private float offsetX, offsetY;
	private long shootingInterval, lastShootingTime = 0;
	private boolean shootingUp = false;
	private boolean shootingDown = false;
	private boolean shootingLeft = false;
	private boolean shootingRight = false;

	public Weapon(float x, float y, float offsetX, float offsetY, float width, float height) {
		super(x, y, width, height);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        projectileTypes = new LinkedList<>();
        magazine = new Magazine();
	}
	
	public void setShootingDirection(boolean shootingUp, boolean shootingDown, boolean shootingLeft, boolean shootingRight) {
		this.shootingUp = shootingUp;
		this.shootingDown = shootingDown;
		this.shootingLeft = shootingLeft;
		this.shootingRight = shootingRight;
	}

    public boolean hasProjectiles() {
	    return projectileTypes.size() > 0;
    }
	
	public void addProjectileTypes(List<Projectile> projectiles) {

		projectileTypes.clear();
		magazine.clear();

		// The list must not be empty, because the interval and group come from its first element.
		shootingInterval = projectiles.get(0).getShootingInterval();
		currentGroup = projectiles.get(0).getGroupName();

		for (Projectile p : projectiles) {
			projectileTypes.add(p);
		}
	}
	
	/**
	 * Replaces the types with a single one and empties the magazine, as addProjectileTypes does.
	 */
	public void addProjectileType(Projectile p) {

		projectileTypes.clear();
		magazine.clear();

		projectileTypes.add(p);
		shootingInterval = p.getShootingInterval();
		currentGroup = p.getGroupName();
	}
	
	public Projectile getProjectileType(int index) {
		return projectileTypes.get(index);
	}
	
	public List<Projectile> getProjectileTypes(){
		return projectileTypes;
	}

	public Projectile createProjectile(int direction) {
		Projectile projectile = WeaponDispatcher.createProjectile(projectileTypes.get(direction));
        projectile.setWeapon(this);
		return projectile;
	}
	
	private Projectile getProjectileFromMagazine() {
		return magazine.checkOut();
	}
	
	public void returnProjectileToMagazine(Projectile p) {
		// After a change of templates, projectiles of the old group are dropped instead of pooled,
		// so the magazine only ever holds the current group.
		if (p.getGroupName().equals(currentGroup)) {
			magazine.checkIn(p);
		}
	}
	
	private void prepareProjectile(Projectile p, float x, float y, int direction) {
		
		// Copies direction-specific motion and offsets only when the pooled projectile was last
		// used with another template index.
		if (p.getType() != direction) {
			p.setType(direction);
        	Projectile template = projectileTypes.get(direction);
			p.setDX(template.getDX());
			p.setDY(template.getDY());
			p.setShootingOffsetX(template.getShootingOffsetX());
			p.setShootingOffsetY(template.getShootingOffsetY());
		}
		
		if (shootingUp) {
			// Centers the projectile horizontally. A weapon 40 wide with a projectile 10 wide
			// gives x + 15 plus the offset.
			p.setX(x + width/2 - p.getWidth()/2 + p.getShootingOffsetX());
			p.setY(y + height - p.getHeight() + p.getShootingOffsetY());
		}
		else if (shootingDown) {
			p.setX(x + width/2 - p.getWidth()/2 + p.getShootingOffsetX());
			p.setY(y + p.getShootingOffsetY());
		}
		else if (shootingLeft) {

		}
		else if (shootingRight) {

		}

		p.setAlive(true);
		p.setTarget(null);
		p.setCurrentAnimation("flying");
	}

	public void shootProjectile(List<Projectile> projectiles, float x, float y) {

        if (projectileTypes.size() == 0) return;
        
		long currentTime = System.currentTimeMillis();
		
		// lastShootingTime starts at 0, so the first call fires at once. Later calls fire only
		// after shootingInterval milliseconds.
		if (currentTime - lastShootingTime >= shootingInterval) { 
			
			lastShootingTime = currentTime;
			Projectile projectile = getProjectileFromMagazine();
			prepareProjectile(projectile, x, y, getNextProjectileType());
			projectiles.add(projectile);

			System.out.println("MAGAZINE SIZE: " + magazine.lockedSize() + " " + magazine.unlockedSize());
		}
	}

	private int projectileTypeCounter = 0;

	/**
	 * Increments before returning, so with three templates the shots cycle through indices 1, 2,
	 * 0. With one template it always returns 0.
	 */
	private int getNextProjectileType() {
		projectileTypeCounter++;
		if (projectileTypeCounter >= projectileTypes.size()) projectileTypeCounter = 0;
		return projectileTypeCounter;
	}

    private List<Projectile> projectileTypes;

	private Magazine magazine;
	/**
	 * New pool entries are copies of the template at index 0, and prepareProjectile then adjusts
	 * them to the chosen index.
	 */
	private class Magazine extends ObjectPool<Projectile> {
		@Override
		public Projectile create() {
			return createProjectile(0);
		}
	}

	private String currentGroup = "ordinary";
}
