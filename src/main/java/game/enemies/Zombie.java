/*
 * Zombie enemy that walks toward the player and stops to play an attack animation when the player
 * collides with a widened attack block. After the player kills it, it slides sideways with
 * decaying speed while a death animation plays. attack chooses the speed and animation, and move
 * applies the death slide, moves the body, then re-anchors the attack block. Gravity state lives
 * in its own fields.
 */
package game.enemies;

import elneZo.collision.CollisionBlock;
import elneZo.collision.CollisionManager;
import elneZo.elements.Speed;
import elneZo.gravity.GravityInterface;
import elneZo.sprites.Enemy;

import java.util.Random;

public class Zombie extends Enemy implements GravityInterface {
	private boolean onGround;
	private int fallCounter;
	private boolean killedByPlayer;
	private Random random;
	private int deathDX = 8;
	private CollisionBlock attackBlock;

	public Zombie(Zombie zombie) {
	
		super(zombie);
		this.fallCounter = 0;
		// The copy's attack block is twice the body width and starts half a width to the left,
		// matching where move re-anchors it.
		this.attackBlock = new CollisionBlock(super.getX()-super.getWidth()/2, super.getY(), 2*super.getWidth(), super.getHeight());
		determineDeathDX();
	}

	private void determineDeathDX() {
		random = new Random();
		// Picks the starting death slide: 0 gives 8, 1 gives 4, 2 gives 6.
		switch(random.nextInt(3)) {
		case 1: deathDX = 4;
			break;
		case 2: deathDX = 6;
			break;
		default: deathDX = 8;
		}
	}

	public Zombie(float x, float y, float width, float height) {
		super(x, y, width, height, 0);
		this.fallCounter = 0;
		// This block is one and a half widths wide and starts a quarter width to the left; the
		// first move re-anchors its x at half a width to the left.
		this.attackBlock = new CollisionBlock(super.getX()-super.getWidth()/4, super.getY(), super.getWidth()+super.getWidth()/2, super.getHeight());
		determineDeathDX();
	}

	@Override
	public int getFallCounter() {
		return fallCounter;
	}

	@Override
	public void setFallCounter(int fallCounter) {
		this.fallCounter = fallCounter;

	}

	@Override
	public void increaseFallCounter() {
		this.fallCounter++;
	}

	@Override
	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	@Override
	public boolean isOnGround() {
		return this.onGround;
	}

	/**
	 * Multiplies the horizontal displacement applied during the death animation
	 * @param multiplier the multiplier
	 */
	public void setDeathDX(int multiplier) {
		deathDX *= multiplier;
	}

	public void setKilledByPlayer(boolean killedByPlayer) {
		this.killedByPlayer = killedByPlayer;
	}
	
	public void attack() {
		// The attack block is wider than the body's collision block, so the zombie attacks a
		// player that is near as well as one it touches.
		if(CollisionManager.collision(player.getCollisionBlock(), attackBlock)) {
			setDX(0);
			if(player.getCollisionBlock().getX() < attackBlock.getX()) {
				setCurrentAnimation("attack left");
			}
			else {
				setCurrentAnimation("attack right");
			}
		}
		else {
			// The zombie walks only when the player lies fully outside the block. If the player
			// overlaps the block horizontally without colliding, the current speed and animation
			// stay.
			if(player.getCollisionBlock().getX() + player.getCollisionBlock().getWidth() < attackBlock.getX()) {
				setDX(- Speed.H/2);
				setCurrentAnimation("walk left");
			}
			else if(attackBlock.getX()+ attackBlock.getWidth() < player.getCollisionBlock().getX()) {
				setDX(Speed.H/2);
				setCurrentAnimation("walk right");
			}
		}
	}

	@Override
	public void move() { 
		if(killedByPlayer) {
			if(getCurrentAnimation() != null && (getCurrentAnimation().getName().equals("die left") 
					|| getCurrentAnimation().getName().equals("die right"))) {
				// The slide is halved by integer division each frame, so a start of 8 moves 8, 4,
				// 2 and 1 times Speed.H, then stops at 0; a multiplier passed to setDeathDX scales
				// this.
				setX(x+deathDX*Speed.H);
				deathDX /=2;
			}
		}
		// The death slide runs before the regular move, so both displacements land in the same
		// frame.
		super.move();
		
		/** Keeps the attack block following the zombie, starting half its width to the left */
		attackBlock.setX(x - super.getWidth()/2);
		attackBlock.setY(y);
	}

}
