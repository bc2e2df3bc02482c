/*
 * Power-up that is typed as a knife when built from position and size; copies go through the
 * parent.
 */
package game.powerups;

import elneZo.elements.PowerUp;

public class NinjaKnifePowerUp extends NinjaPowerUp {

	public NinjaKnifePowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		type = KNIFE_POWER;
	}

	public NinjaKnifePowerUp(PowerUp powerUp) {
		super(powerUp);
	}
}
