/*
 * Abstract health display: takes a health value, draws, and frees its resources.
 */
package elneZo.gui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class HealthBar {

	public abstract void draw(SpriteBatch spriteBatch);

	public abstract void dispose();

	public abstract void updateHealth(int health);

}
