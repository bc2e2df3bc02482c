package game.enemies;

import elneZo.elements.ScreenSize;

public class VerticalTrap extends Trap {

	private float startY;
	private float finishY;

	public VerticalTrap(float x, float y, float width, float height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		// Step is a twentieth of the height, e.g. height 40 moves 2 per move.
		super.dy = height/20 ;
	}

	public VerticalTrap(Trap trap) {
		super(trap);
	}

	@Override
	public void setY(float y) {
		super.y = y;
		this.startY = y;
		this.finishY = startY + ScreenSize.H_UNIT;
	}

	/**
	 * Sets the range of the Trap to the given one, adding it to the y coordinate
	 * @param range
	 */
	public void setRange(int range) {
		// Measured from the current y, not startY, so calling it after setY sets the span from the
		// start point.
		this.finishY = super.y + range;
	}

	@Override
	public void move() {
		super.move();
		if(super.y < startY || super.y > finishY) {
			super.dy = -super.dy;
		}	
	}
}
