/*
 * Power-up that is typed as a shield when built from position and size; copies go through the
 * parent.
 */
package game.powerups;

import elneZo.elements.PowerUp;

public class NinjaShieldPowerUp extends NinjaPowerUp {

	public NinjaShieldPowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		type = SHIELD_POWER;
	}

	public NinjaShieldPowerUp(PowerUp powerUp) {
		super(powerUp);
	}
}
