/*
 * A projectile sprite that either flies at its own speed or, once given a target, stays pinned at
 * a fixed offset from that target's getCBOX/getCBOY point. It carries firing settings (an
 * interval, shooting offsets and a group name) and can hand itself back to its weapon's magazine.
 */
package elneZo.sprites;

import elneZo.elements.Weapon;

public class Projectile extends Sprite {

	
	
	private float offsetX, offsetY;
	private Sprite target;
	private Weapon weapon;
	private long shootingInterval = 200;
	private float shootingOffsetX = 0, shootingOffsetY = 0;
	private String groupName = "ordinary";
	private int type = 0;
	
	
	public Projectile(float x, float y, float width, float height, float dx, float dy, int imageOffset) {
		super(x, y, width, height, imageOffset);
		
		this.dx = dx;
		this.dy = dy;

		strength = 1;
	}
		
	
	/**
	 * Takes position, size, speed, animations, strength and firing settings from the source;
	 * weapon, target and type keep their defaults.
	 */
	public Projectile(Projectile projectile) {
		super(projectile.getX(), projectile.getY(), projectile.getWidth(), projectile.getHeight(), projectile.getImageOffset());

		this.dx = projectile.getDX();
		this.dy = projectile.getDY();
		
		animations = projectile.getAnimations();
		currentAnimation = projectile.getCurrentAnimation();
		strength = projectile.getStrength();
		
		
		shootingInterval = projectile.getShootingInterval();
		groupName = projectile.getGroupName();
		shootingOffsetX = projectile.getShootingOffsetX();
		shootingOffsetY = projectile.getShootingOffsetY();
	}
	
	
	public void setWeapon(Weapon weapon) {
		this.weapon = weapon;
	}
	
	
	public Weapon getWeapon() {
		return weapon;
	}
	
	
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	
	
	public String getGroupName() {
		return groupName;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * setWeapon must have been called first.
	 */
	public void returnToMagazine() {
		weapon.returnProjectileToMagazine(this);
	}
	
	
	public void setShootingInterval(long shootingInterval) {
		this.shootingInterval = shootingInterval;
	}
	
	
	public long getShootingInterval() {
		return shootingInterval;
	}
	
	
	/**
	 * Records the offset from the target's getCBOX/getCBOY point at this moment. For example, x 50
	 * with target CBOX 40 gives offsetX 10, so after the target moves to 60, move() puts x at 70.
	 */
	public void setTarget(Sprite target) {
		this.target = target;
		if(target!=null) {
			offsetX = x - target.getCBOX();
			offsetY = y - target.getCBOY();
		}
	}
	
	
	public void setShootingOffsetX(float offsetX) {
		this.shootingOffsetX = offsetX;
	}
	
	public void setShootingOffsetY(float offsetY) {
		this.shootingOffsetY = offsetY;
	}
	
	
	public float getShootingOffsetX() {
		return shootingOffsetX;
	}
	
	
	public float getShootingOffsetY() {
		return shootingOffsetY;
	}
	
	
	@Override
	public void move() {
		if(target!=null) {
			x = target.getCBOX() + offsetX;
			y = target.getCBOY() + offsetY;
		}
		else {
			super.move();
		}
	}
	
	
}
