/*
 * Power-up that is typed as a coin when built from position and size; copies go through the
 * parent.
 */
package game.powerups;

import elneZo.elements.PowerUp;

public class NinjaCoin extends NinjaPowerUp {

	public NinjaCoin(int x, int y, int width, int height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		type = COIN;
	}

	public NinjaCoin(PowerUp powerUp) {
		super(powerUp);
	}
}
