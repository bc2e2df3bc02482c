/*
 * Barrel sprite whose GravityInterface methods keep no state: it never reports being on the
 * ground, its fall counter stays zero and every setter is ignored, so its vertical motion comes
 * only from the speed its dispatcher sets.
 */
package game.barrels;

import elneZo.gravity.GravityInterface;
import elneZo.sprites.Sprite;

public class NinjaBarrel extends Sprite implements GravityInterface {

	public NinjaBarrel(Sprite s) {
		super(s);
	}

	public NinjaBarrel(float x, float y, float width, float height) {
		super(x, y, width, height, 0);
	}

	@Override
	public boolean isOnGround() {return false;}

	@Override
	public void setOnGround(boolean value) {}

	@Override
	public int getFallCounter() {return 0;}

	@Override
	public void setFallCounter(int value) {}

	@Override
	public void increaseFallCounter() {}

}
