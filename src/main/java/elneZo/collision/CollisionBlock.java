/*
 * Plain rectangle with only a position and a size, used as a hitbox.
 */
package elneZo.collision;

import elneZo.sprites.GameObject;

public class CollisionBlock extends GameObject {

	public CollisionBlock(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

}
