/*
 * Enemy that keeps the fall counter and on-ground flag that gravity handling reads and writes; the
 * counter starts at zero, the flag starts false, and each setter stores its value unchanged.
 */
package game.enemies;

import elneZo.gravity.GravityInterface;
import elneZo.sprites.Enemy;

public class Ball extends Enemy implements GravityInterface {

	private int fallCounter = 0;
	private boolean onGround;

	public Ball(Enemy enemy) {
		super(enemy);
	}
	
	public Ball(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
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
		fallCounter++;
	}

	@Override
	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	@Override
	public boolean isOnGround() {
		return onGround;
	}

}
