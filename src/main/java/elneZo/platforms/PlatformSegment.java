/*
 * Groups the platforms, optional traps and optional extra images that form one stretch of level,
 * and shifts, moves, shakes, draws and disposes them together. Traps and images may be null, and
 * every method that touches them checks for this; platforms must not be null.
 */
package elneZo.platforms;

import elneZo.sprites.GameImage;
import elneZo.sprites.Sprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.enemies.HorizontalTrap;
import game.enemies.Trap;

import java.util.List;

public class PlatformSegment {

	private int start;
	private List<Trap> traps;
	private List<GameImage> additionalImages;
	private List<Platform> platforms;
	
	public PlatformSegment(int start, List<Platform> platforms) {
		this.start = start;
		this.platforms = platforms;
	}
	
	public void setTraps(List<Trap> traps) {
		this.traps = traps;
	}
	
	public List<Trap> getTraps() {
		return traps;
	}
	
	public boolean hasTraps() {
		return traps != null && traps.size() > 0;
	}
	
	public void setAdditionalImages(List<GameImage> additionalImages) {
		this.additionalImages = additionalImages;
	}
	
	public List<GameImage> getAdditionalImages() {
		return additionalImages;
	}
	
	public boolean hasAdditionalItems() {
		return additionalImages != null && additionalImages.size() > 0;
	}
	
	/**
	 * Adds start to each member's current x instead of replacing it, so member x values act as
	 * offsets: a platform at 64 with start 800 moves to 864, and a second call with 800 moves it
	 * to 1664. Traps and images must be set first to be shifted.
	 */
	public void setStart(int start) {
		this.start = start;
		for (Platform platform : platforms) {
			platform.setX(start + platform.getX());
		}

		if (traps != null) {
			for (Sprite trap : traps) {
				trap.setX(start + trap.getX());
			}	
		}
		
		if (additionalImages != null) {
			for (GameImage item : additionalImages) {
				item.setX(start + item.getX());
			}
		}
	}
	
	public int getStart() {
		return start;
	}
	
	public List<Platform> getPlatforms() {
		return platforms;
	}
	
	public void move(float newSpeed) {
		// start is an int, so the compound assignment truncates: start 100 with newSpeed -2.5
		// gives 97.
		this.start += newSpeed;
		
		for (Platform platform : platforms) {
			// Every member's speed is replaced by newSpeed before it moves, so the whole segment
			// scrolls together.
			platform.setDX(newSpeed);
			platform.move();
		}

		if (traps != null) {
			for (Sprite trap : traps) {
				if (trap instanceof HorizontalTrap) {
					// Horizontal traps receive the scroll through setTemporaryDirection rather
					// than setDX; every other trap has its dx replaced by the scroll speed.
					trap.setTemporaryDirection(newSpeed, 0); // ignore y movement
				} else {
					trap.setDX(newSpeed);
				}
				trap.move();
			}	
		}
		
		if (additionalImages != null) {
			for (GameImage item : additionalImages) {
				item.setDX(newSpeed);
				item.move();
			}
		}
	}
	
	public void setQuakeOffsets(float xQuakeOffset, float yQuakeOffset) {
		for (Platform platform : platforms) {
			platform.setQuakeOffsets(xQuakeOffset, yQuakeOffset);
		}
		
		if (traps != null) {
			for (Trap trap : traps) {
				trap.setQuakeOffsets(xQuakeOffset, yQuakeOffset);
			}
		}
		
		if (additionalImages != null) {
			for (GameImage item : additionalImages) {
				item.setQuakeOffsets(xQuakeOffset, yQuakeOffset);
			}
		}
	}
	
	public void update() {
		if (traps != null) {
			for (Sprite trap : traps) {
				trap.update();
			}	
		}
	}
	
	/**
	 * Traps and images are drawn before the platforms, so the platforms appear on top of them.
	 */
	public void draw(SpriteBatch batch) {
		if (traps != null) {
			for (Sprite trap : traps) {
				trap.draw(batch);
			}	
		}
		
		if (additionalImages != null) {
			for (GameImage item : additionalImages) {
				item.draw(batch);
			}
		}
		
		for (Platform platform : platforms) {
			platform.draw(batch);
		}
	}
	
	public void dispose() {

		for (Platform platform : platforms) {
			platform.dispose();
		}
		
		if (traps != null) {
			for (Sprite trap : traps) {
				trap.dispose();
			}
		}
		
		if (additionalImages != null) {
			for (GameImage item : additionalImages) {
				item.dispose();
			}
		}
		
	}
}
