/*
 * Draws the player's current knife count, read from NinjaProgressTracker on every render, over a
 * background image near the top of the screen. The font is shared from ResourceManager.
 */
package game.gui;

import elneZo.elements.ScreenSize;
import elneZo.sprites.GameImage;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import game.support.NinjaProgressTracker;

public class NinjaKnifeCounter {
	
	private BitmapFont font;
	private FreeTypeFontGenerator fontGenerator;
	private GameImage counterBackground;
	
	public NinjaKnifeCounter() {
		// Layout uses half horizontal units with integer math; e.g. H_UNIT 60 gives a half-unit of
		// 30 and a box at x 150 plus V_UNIT/4, 70 wide and 30 high, whose y is one half-unit plus
		// V_UNIT/4 below HEIGHT.
		int divisibleUnit = ScreenSize.H_UNIT/2;
		counterBackground = new GameImage((divisibleUnit*5+ScreenSize.V_UNIT/4), ScreenSize.HEIGHT-divisibleUnit-ScreenSize.V_UNIT/4, 
							divisibleUnit*7/3, divisibleUnit, ResourceManager.getInstance().getTexture("gui/knifeCounter.png"));
		initFont();
	}
	
	private void initFont() {
		font = ResourceManager.getInstance().getFont(2);
	}

	public void render(SpriteBatch spriteBatch) {
		/**
		 * Draws the knife icon as background, then the number of knives
		 * the player currently possesses over it
		 */
		counterBackground.draw(spriteBatch);
		// The text starts at the box's horizontal middle and at five sixths of its height.
		font.draw(spriteBatch, String.valueOf(NinjaProgressTracker.getInstance().getNumberOfKnives()), 
				counterBackground.getX()+counterBackground.getWidth()/2,
				counterBackground.getY() + counterBackground.getHeight()*5f/6);
	}

	public void dispose() {
	}

}
