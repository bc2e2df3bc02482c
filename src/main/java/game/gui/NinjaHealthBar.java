/*
 * Health bar drawn as a fixed base image with a bar image on top whose width scales with health.
 */
package game.gui;

import elneZo.gui.HealthBar;
import elneZo.sprites.GameImage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.support.NinjaProgressTracker;

public class NinjaHealthBar extends HealthBar  {

	private GameImage base;
	private GameImage bar;
	private final float maxLength;
	
	public NinjaHealthBar(GameImage base, GameImage bar) {
		super();
		this.base = base;
		this.bar = bar;
		// The full width is captured from the bar's starting size, before any update changes it.
		this.maxLength = bar.getWidth();
	}
	
	@Override
	public void updateHealth(int health) {
		// E.g. maxLength 200, health 30 and a maximum strength of 100 give 60; a negative health
		// is clamped to 0 below.
		float length = maxLength*health/NinjaProgressTracker.getInstance().getPlayerMaxStrength();
		if(length < 0) {
			length = 0;
		}
		bar.setWidth(length);
	}

	@Override
	public void draw(SpriteBatch spriteBatch) {
		base.draw(spriteBatch);
		bar.draw(spriteBatch);
	}

	@Override
	public void dispose() {
		base.dispose();
		bar.dispose();
	}

}
