/*
 * A sprite that carries a type code and a timed activation window, which starts when start is
 * called. The copy constructor copies position, size, motion, type, timing and the animation
 * fields.
 */
package elneZo.elements;

import elneZo.sprites.Sprite;

public class PowerUp extends Sprite {
	
	public PowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
	}

	public PowerUp(PowerUp powerUp) {
		super(powerUp.getX(), powerUp.getY(), powerUp.getWidth(), powerUp.getHeight(), powerUp.getImageOffset());
		dx = powerUp.getDX();
		dy = powerUp.getDY();
		type = powerUp.getType();
		startTime = powerUp.getStartTime();
		duration = powerUp.getDuration();
		animations = powerUp.getAnimations();
		currentAnimation = powerUp.getCurrentAnimation();
	}

	public void setType(int type){
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * Stamps the wall-clock start in milliseconds and stores the duration. Nothing here checks
	 * whether the duration has expired.
	 */
	public void start(int duration) {
		startTime = System.currentTimeMillis();
		this.duration = duration;
	}
	
	public long getStartTime() {
		return startTime;
	}
	
	public int getDuration() {
		return duration;
	}
	
	public int type;
	private long startTime;
	private int duration;
	
}
