/*
 * Power-up sprite whose type constants double as indices into NinjaPowerupDispatcher's template
 * list, which holds coin, health, knife, shield and thunder in that order. Its gravity methods do
 * nothing, so the fall counter stays 0 and it never reports being on the ground.
 */
package game.powerups;

import elneZo.elements.PowerUp;
import elneZo.gravity.GravityInterface;

public class NinjaPowerUp extends PowerUp implements GravityInterface {

	public static final int COIN = 0;
	public static final int HEALTH_POWER = 1;
	public static final int KNIFE_POWER = 2;
	public static final int SHIELD_POWER = 3;
	public static final int THUNDER_POWER = 4;
	
	public NinjaPowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
	}

	public NinjaPowerUp(PowerUp powerUp) {
		super(powerUp);
		// Takes the type from the source so a copied template keeps its kind.
		this.type = powerUp.getType();
	}

	@Override
	public int getFallCounter() {
		return 0;
	}

	@Override
	public void setFallCounter(int fallCounter) {
		
	}

	@Override
	public void setOnGround(boolean onGround) {
		
	}

	@Override
	public boolean isOnGround() {
		return false;
	}

	@Override
	public void increaseFallCounter() {
		
	}

}
