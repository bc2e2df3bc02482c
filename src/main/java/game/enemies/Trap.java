package game.enemies;

import elneZo.sprites.Sprite;

/**
 * A sprite carried by a platform segment that hurts on contact; the level decides what contact
 * does.
 */
public class Trap extends Sprite {

	public Trap(float x, float y, float width, float height, int imageOffset) {
		super(x, y, width, height, imageOffset);
	}

	public Trap(Trap trap) {
		super(trap);
	}
}
