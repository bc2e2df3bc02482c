/*
 * Shakes one sprite sideways around its starting X by reversing its horizontal speed at two
 * bounds, each of which closes in after a bounce; at the end it restores the sprite's position and
 * direction. quake() never moves the sprite itself: it only clamps the sprite at a bound and
 * reverses its DX.
 */
package elneZo.quake;

import elneZo.sprites.Sprite;

public class QuakePosition {
	
	private Sprite sprite;
	private float positionAngle;
	private boolean rotatePosition;
	private float initialX, initialDX, initialDY;
	private boolean finished;
	private float leftX, rightX;
	private float aX;
	
	
	public QuakePosition(Sprite sprite, float offsetLeft, float offsetRight, float aX, float dx) {
		this.sprite = sprite;
		initialX = sprite.getX();
		initialDX = sprite.getDX();
		initialDY = sprite.getDY();
		
		leftX = sprite.getX()+offsetLeft;
		rightX = sprite.getX()+offsetRight;
		
		this.aX = aX;
		finished = false;
		
		sprite.setX(leftX);
		sprite.setDX(dx);
	}
	

	
	public void quake() {
		if(sprite==null) {
			finished = true;
			return;
		}
		
		// Ends once both bounds lie within one frame's travel of the start X; for example, start
		// 100 with speed 4 ends when the bounds reach 97 and 103.
		if(Math.abs(initialX - leftX)<Math.abs(sprite.getDX()) && Math.abs(initialX - rightX)<Math.abs(sprite.getDX())) {
			
			sprite.setX(initialX);
			sprite.setDX(0);
			sprite.setDirection(initialDX, initialDY);
			
			finished = true;
			return;
		}

		if(sprite.getDX()>0 && sprite.getX()>rightX) {
			sprite.setX(rightX);
			sprite.setDX(-sprite.getDX());
			leftX+=aX;
		}
		else if(sprite.getDX()<0 && sprite.getX()<leftX) {
			sprite.setX(leftX);
			sprite.setDX(-sprite.getDX());
			rightX-=aX;
		}
	}
	
	
	public boolean isFinished() {
		return finished;
	}
	
	public Sprite getSprite() {
		return sprite;
	}
	
	public void setSpriteToNull() {
		sprite = null;
	}
	
	
	
}
