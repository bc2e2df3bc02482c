/*
 * A GameImage with a collision block whose x is kept in step whenever the platform is moved or
 * repositioned.
 */
package elneZo.platforms;

import elneZo.collision.CollisionBlock;
import elneZo.sprites.GameImage;

import com.badlogic.gdx.graphics.Texture;

public class Platform extends GameImage {

	private CollisionBlock collisionBlock;
	
	public Platform(int x, int y, int width, int height, Texture texture) {
		super(x, y, width, height, texture);
		// Integer division: height 31 gives 15, so the block starts at y + 15 and is 15 high.
		int collisionHeight = height / 2; // is default
		this.setCollisionBlock(new CollisionBlock(x, y + collisionHeight, width, collisionHeight));
	}
	
	public void setCollisionBlock(CollisionBlock collisionBlock) {
		this.collisionBlock = collisionBlock;
	}
	
	public CollisionBlock getCollisionBlock() {
		return collisionBlock;
	}
	
	@Override
	public void setX(float x) {
		super.setX(x);
		collisionBlock.setX(x);
	}
	
	@Override
	public void move() {
		super.move();
		// Only x is copied; the block keeps the y set in the constructor.
		collisionBlock.setX(x);
	}
}
