package game.enemies;

import elneZo.elements.ScreenSize;
import elneZo.elements.Speed;

public class HorizontalTrap extends Trap {

	private float startX;
	private float finishX;
	private int range;

	public HorizontalTrap(float x, float y, float width, float height, int imageOffset) {
		super(x, y, width, height, imageOffset);
		super.dx = Speed.H/2 ;
	}

	public HorizontalTrap(Trap trap) {
		super(trap);
		super.dx = Speed.H/2 ;
	}

	@Override
	public void setX(float x) {
		super.x = x;
		this.startX = x;
		this.finishX = x + 2*ScreenSize.H_UNIT;
	}

	/**
	 * Sets the range of the Trap to the given one, adding it to the x coordinate
	 * @param range
	 */
	public void setRange(int range) {
		this.range = range;
	}

	@Override
	public void move() {
		super.move();
		// The start point shifts by tx on every move and the finish is rebuilt from range, so the
		// finishX set in setX is replaced on the first move.
		this.startX += super.tx;
		finishX =  startX + range; 

		// Leaving the span on either side flips dx; until setRange is called range is zero, so the
		// span is a single point.
		if(super.x < startX || super.x > finishX) {
			super.dx = -super.dx;
		}	
	}
}
