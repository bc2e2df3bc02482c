/*
 * Draws a scrolling, layered backdrop in which each layer is two copies of one texture placed edge
 * to edge, either horizontally or vertically. setDXDY gives every layer the same base speed.
 * update() moves each layer by that speed times its own factor and wraps copies that leave the
 * area, and draw() renders layers in list order, so the first texture sits furthest back. Quake
 * offsets pass through to every image without changing any positions.
 */
package elneZo.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Background extends Sprite {
	
	private boolean horizontal;
	
		
	/**
	 * Both images share one Texture; the second starts one width to the right of the first, or one
	 * height above it.
	 */
	private class ImagePair {
		private GameImage image1, image2;
		private float speedFactor;
		private float dx, dy;
		
		public ImagePair(GameImage image1, GameImage image2, float speedFactor) {
			this.image1 = image1;
			this.image2 = image2;
			this.speedFactor = speedFactor;
		}
		
		public void setDXDY(float dx, float dy) {
			this.dx = dx;
			this.dy = dy;
		}
		
		public void move() {
			// The movement keeps fractions of a pixel: with speedFactor 0.5 and dx -1, the layer
			// moves by -0.5 each frame.
			image1.move(speedFactor*dx, speedFactor*dy);
			image2.move(speedFactor*dx, speedFactor*dy);
			
			// wrap the image that left the screen behind its partner
			if(horizontal) {
				if(dx<=0) {
					// With width 800 and dx -2, when image1 reaches -800 while image2 sits at 0,
					// image1 moves to 800, directly after image2.
					if(image1.getX()<=-width) {
						image1.setX(image2.getX()+width);
					}
					if(image2.getX()<=-width) {
						image2.setX(image1.getX()+width);
					}
				}
				else {
					if(image1.getX()>=width) {
						image1.setX(image2.getX()-width);
					}
					if(image2.getX()>=width) {
						image2.setX(image1.getX()-width);
					}
				}
			}
			else {
				// Vertical layers wrap an image that has moved a full height below the origin to
				// sit above its partner, or, scrolling upward, a full height above it to sit below.
				if(dy<=0) {
					if(image1.getY()<=-height) {
						image1.setY(image2.getY()+height);
					}
					if(image2.getY()<=-height) {
						image2.setY(image1.getY()+height);
					}
				}
				else {
					if(image1.getY()>=height) {
						image1.setY(image2.getY()-height);
					}
					if(image2.getY()>=height) {
						image2.setY(image1.getY()-height);
					}
				}
			}
		}
		
		private void setQuakeOffsets(float offsetX, float offsetY) {
			image1.setQuakeOffsets(offsetX, offsetY);
			image2.setQuakeOffsets(offsetX, offsetY);
		}
		
		private void draw(SpriteBatch spritebatch) {
			image1.draw(spritebatch);
			image2.draw(spritebatch);
		}
	}

	
	private List<ImagePair> layers = new ArrayList<ImagePair>();

	
	/**
	 * speedFactors needs at least as many entries as textures, matched by index.
	 */
	public Background(int x, int y, int width, int height, boolean horizontal, List<Float> speedFactors, List<Texture> textures) {
		super(x, y, width, height, 0);
		
		this.horizontal = horizontal;
		if(horizontal) {		
			for(int i=0; i<textures.size(); i++) {
				layers.add(
						new ImagePair(new GameImage(x, y, width, height, textures.get(i)), new GameImage(x+width, y, width, height, textures.get(i)), speedFactors.get(i)));
			}
		}
		else {
			for(int i=0; i<textures.size(); i++) {	
				layers.add(
						new ImagePair(new GameImage(x, y, width, height, textures.get(i)), new GameImage(x, y+height, width, height, textures.get(i)), speedFactors.get(i)));
			}
		}
	}
	
	
	public void setDXDY(float dx, float dy) {
		this.dx = dx;
		this.dy = dy;
		
		for(ImagePair p: layers) {
			p.setDXDY(dx, dy);
		}
	}

	/**
	 * Moves only the layers; the Background's own x and y stay where the constructor put them.
	 */
	@Override
	public void update() {
		for(ImagePair p: layers) {
			p.move();
		}
	}
	
	@Override
	public void setQuakeOffsets(float offsetX, float offsetY) {
		for(ImagePair p: layers) {
			p.setQuakeOffsets(offsetX, offsetY);
		}		
	}
	
	@Override
	public void draw(SpriteBatch spritebatch) {
		for(ImagePair p: layers) {
			p.draw(spritebatch);
		}	
	}


	
	
}
