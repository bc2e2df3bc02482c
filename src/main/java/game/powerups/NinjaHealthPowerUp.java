/*
 * Power-up that is typed as health when built from position and size; copies go through the
 * parent.
 */
package game.powerups;

import elneZo.elements.PowerUp;

public class NinjaHealthPowerUp extends NinjaPowerUp {

	public NinjaHealthPowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		type = HEALTH_POWER;
	}

	public NinjaHealthPowerUp(PowerUp powerUp) {
		super(powerUp);
	}
}
