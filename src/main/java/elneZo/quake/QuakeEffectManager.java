/*
 * Produces a shrinking back-and-forth shake as one float offset per axis, kept in a single shared
 * instance. A caller arms an axis with its set...Parameters method, calls quake() each frame while
 * isInProgress() is true, and adds the offsets to what it draws. After every bounce, the bound
 * that was hit moves inward by the shrink amount, until the two bounds are closer together than
 * one step.
 */
package elneZo.quake;

public class QuakeEffectManager {
	
	private static QuakeEffectManager instance = null;
	private boolean inProgress = false;
	private float quakeOffsetX = 0, quakeOffsetY = 0;
	private float left, right, up, down, stepH, stepV, shrinkH, shrinkV;
	private int directionH = 1, directionV = 1;
	
	private boolean horizontal = false, vertical = false;
	
	
	public static QuakeEffectManager getInstance() {
		if(instance==null) {
			instance = new QuakeEffectManager();
		}
		return instance;
	}
	
	
	public void setHorizontalParameters(float left, float right, float stepH, float shrinkH) {
		this.left = left;
		this.right = right;
		this.stepH = stepH;
		this.shrinkH = shrinkH;
		
		inProgress = true;
		horizontal = true;
	}
	
	public void setVerticalParameters(float up, float down, float stepV, float shrinkV) {
		this.up = up;
		this.down = down;
		this.stepV = stepV;
		this.shrinkV = shrinkV;
		
		inProgress = true;
		vertical = true;
	}
	
	
	public boolean isInProgress() {
		return inProgress;
	}
	
	public void quake() {
		if(!inProgress) {
			return;
		}
		
		// With left -10, right 10, stepH 4 and shrinkH 3, the offset goes 4, then 8, then 12,
		// which is clamped to 10; right then becomes 7 and the direction flips.
		if(horizontal) {
			quakeOffsetX+=directionH*stepH;
			
			if(quakeOffsetX>right) {
				quakeOffsetX = right;
				right-=shrinkH;
				directionH = -1;
			}
			else if(quakeOffsetX<left) {
				quakeOffsetX=left;
				left+=shrinkH;
				directionH = 1;
			}
			
			// Once the bounds are closer together than one step, the axis ends and its offset
			// snaps back to 0.
			if(Math.abs(right - left)<stepH) {
				quakeOffsetX = 0;
				horizontal = false;
			}
		}
		if(vertical) {
			quakeOffsetY+=directionV*stepV;
			
			if(quakeOffsetY>up) {
				quakeOffsetY = up;
				up-=shrinkV;
				directionV = -1;
			}
			else if(quakeOffsetY<down) {
				quakeOffsetY=down;
				down+=shrinkV;
				directionV = 1;
			}
			
			if(Math.abs(up - down)<stepV) {
				quakeOffsetY = 0;
				vertical = false;
			}
			
			
		}
		inProgress = horizontal || vertical;
	}
	
	
	
	public void reset() {
		inProgress = false;
		
		right = 0;
		left = 0;
		
		down = 0;
		up = 0;
		
		shrinkV = 0;
		shrinkH = 0;
		
		stepV = 0;
		stepH = 0;

		directionV = 1;
		directionH = 1;
		
		vertical = false;
		horizontal = false;
	}
	
	public float getQuakeOffsetX() {
		return quakeOffsetX;
	}
	
	public float getQuakeOffsetY() {
		return quakeOffsetY;
	}

}
