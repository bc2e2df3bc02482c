/*
 * Tests axis-aligned rectangles for overlap and pushes a sprite out of another sideways. The
 * sprite overload compares the two sprites' collision blocks. The block overload runs a one-sided
 * test in both orders, because each order only notices the other block's left edge entering the
 * first block's span. groundCollision checks overlap starting from the first block's bottom.
 * collisionResolution works on the sprites' own bounds.
 */
package elneZo.collision;

import elneZo.sprites.Sprite;

public class CollisionManager {

	public static boolean collision(Sprite sprite, Sprite otherSprite) {
		return collision(sprite.getCollisionBlock(), otherSprite.getCollisionBlock());
	}
	
	public static boolean collision(CollisionBlock block, CollisionBlock otherBlock) {

		if (oneWayCollision(block, otherBlock)) {
			return true;
		}
		if (oneWayCollision(otherBlock, block)) {
			return true;
		}

		return false;
	}

	/**
	 * True when otherBlock's left edge lies in block's horizontal span and their vertical spans
	 * overlap. Edges that touch count, because every comparison is inclusive. For example, x=0,
	 * w=10 and otherX=10 passes the horizontal test.
	 */
	private static boolean oneWayCollision(CollisionBlock block, CollisionBlock otherBlock) {

		float x = block.getX();
		float y = block.getY();
		float w = block.getWidth();
		float h = block.getHeight();

		float otherX = otherBlock.getX();
		float otherY = otherBlock.getY();
		float otherH = otherBlock.getHeight();

		if (x <= otherX && x+w >= otherX) {
	        if (y <= otherY && y+h >= otherY) {
	        	return true;
	        }
	        if (y >= otherY && y <= otherY+otherH) {
	        	return true;
	        }
	    }

		return false;
	}
	
	
	/**
	 * True when block's bottom y lies inside otherBlock's vertical span and the horizontal spans
	 * overlap, with the same inclusive edges.
	 */
	public static boolean groundCollision(CollisionBlock block, CollisionBlock otherBlock) {
		float x = block.getX();
		float y = block.getY();
		float w = block.getWidth();
		
		float otherW = otherBlock.getWidth();
		float otherX = otherBlock.getX();
		float otherY = otherBlock.getY();
		float otherH = otherBlock.getHeight();
		
	    
	    if (y >= otherY && otherY+otherH >= y) {
	        if (x <= otherX && x+w >= otherX) {
	        	return true;
	        }
	        if (x >= otherX && otherX+otherW >= x) {
	        	return true;
	        }
	    }
		
	    return false;
	}
	
	/**
	 * Acts only when the vertical spans overlap. Both checks read the original x, so when the left
	 * edges are equal both fire and the second wins. For example, x=5, otherX=5, otherW=10 ends
	 * with the sprite at x=15.
	 */
	public static void collisionResolution(Sprite sprite, Sprite otherSprite) {
		
		float x = sprite.getX();
		float y = sprite.getY();
		float w = sprite.getWidth();
		float h = sprite.getHeight();

		float otherX = otherSprite.getX();
		float otherY = otherSprite.getY();
		float otherW = otherSprite.getWidth();
		float otherH = otherSprite.getHeight();

		if ( (y <= otherY && y+h >= otherY) || (otherY <= y && otherY+otherH >= y) ) {
			if ( x <= otherX && otherX <= x+w ) {
				sprite.setX(otherX - w);
			}
			if ( otherX <= x && x <= otherX+otherW ) {
				sprite.setX(otherX + otherW);
			}
		}
		
	}
	
	public static void collisionResolutionX(Sprite sprite, Sprite otherSprite) {
	}
	
	public static void collisionResolutionY(Sprite sprite, Sprite otherSprite) {
	}
	
	
}
