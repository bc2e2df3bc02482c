/*
 * A textured rectangle whose quake offsets are added only when drawing, so a shake never changes
 * its x and y.
 */
package elneZo.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameImage extends GameObject {
	
	protected float quakeOffsetX = 0, quakeOffsetY = 0;
	private Texture texture;

	
	public GameImage(int x, int y, int width, int height, Texture texture) {
		super (x, y, width, height);
		this.texture = texture;
	}
	
	
	public Texture getTexture() {
		return texture;
	}
	
	
	public void setQuakeOffsets(float offsetX, float offsetY) {
		this.quakeOffsetX = offsetX;
		this.quakeOffsetY = offsetY;
	}
	
	@Override
	public void draw(SpriteBatch spritebatch) {
		spritebatch.draw(texture, x+quakeOffsetX, y+quakeOffsetY, width, height);		
	}
	
	/**
	 * Releases the texture, which Background shares between both images of a pair.
	 */
	public void dispose() {
		texture.dispose();
	}
}
