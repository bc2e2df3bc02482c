/*
 * Power-up that is typed as thunder when built from position and size; copies go through the
 * parent.
 */
package game.powerups;

import elneZo.elements.PowerUp;

public class NinjaThunderPowerUp extends NinjaPowerUp {

	public NinjaThunderPowerUp(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		type = THUNDER_POWER;
	}

	public NinjaThunderPowerUp(PowerUp powerUp) {
		super(powerUp);
	}
}
