/*
 * Player sprite that takes its starting strength from NinjaProgressTracker and runs a timed
 * shield. activateShield stamps the start time and centres the shield on the player.
 * isShieldActive checks that timer and switches to a weaker animation near the end, while move and
 * update keep the shield centred and animated.
 */
package game.player;

import elneZo.elements.PowerUp;
import elneZo.gravity.GravityInterface;
import elneZo.sprites.Player;

import game.support.NinjaProgressTracker;

public class NinjaPlayer extends Player implements GravityInterface{

	/**
	 * Shield lifetime in milliseconds, compared against System.currentTimeMillis.
	 */
	private static final int NORMAL_SHIELD_DURATION = 12000;
	private boolean onGround;
	//keeps track of how many consecutive updates player falls
	private int fallCounter = 0;
	
	public NinjaPlayer(int x, int y, int width, int height) {
		super(x, y, width, height, 0);
		this.strength = NinjaProgressTracker.getInstance().getPlayerMaxStrength();
		shieldDuration = NORMAL_SHIELD_DURATION;
	}
	
	@Override
	public boolean isShieldActive()
	{
		// Example: for a shield started at t, the animation turns to "weak shield" from t + 9000
		// and the shield stops counting as active at t + 12000; this check runs on every call.
		if(shieldStart + getShieldDuration() - 3000 < System.currentTimeMillis())
		{
			shield.setCurrentAnimation("weak shield");
		}
		return shieldActive && shield != null && shieldStart + getShieldDuration() > System.currentTimeMillis();
	}
	
	@Override
	public void activateShield()
	{
		shieldStart = System.currentTimeMillis();
		shield.setX(x + width / 2.0f - shield.getWidth() / 2.0f);
		shield.setY(y + height / 2.0f - shield.getHeight() / 2.0f);
		shieldActive = true;
		shield.setCurrentAnimation("shield");
	}
	
	@Override
	public void resetShieldDuration()
	{
		shieldDuration = NORMAL_SHIELD_DURATION;
	}

	@Override
	public void setEffect(PowerUp effect) {
		
	}

	@Override
	public boolean isImprovedWeaponActive() {
		return false;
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
		return false;
	}

	@Override
	public void activateImprovedWeapon() {
		
	}
	
	@Override
	public void move()
	{
		super.move();
		// Recentred after super.move so the shield follows the player's new position.
		if(isShieldActive())
		{
			shield.setX(x + width / 2.0f - shield.getWidth() / 2.0f);
			shield.setY(y + height / 2.0f - shield.getHeight() / 2.0f);
		}
	}
	
	@Override
	public void update()
	{
		super.update();
		// Paused shields are updated too, so their animation keeps running.
		if(isShieldActive() || isShieldPaused())
		{
			shield.update();
		}
	}
	
}
