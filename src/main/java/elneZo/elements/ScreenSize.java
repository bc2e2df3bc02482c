package elneZo.elements;

import com.badlogic.gdx.Gdx;

/**
 * Values are read once at class load, so Gdx.graphics must already exist before first use.
 */
public class ScreenSize {
	public static int WIDTH = Gdx.graphics.getWidth();
	public static int HEIGHT = Gdx.graphics.getHeight();
	public static int LEFT = 0;
	public static int RIGHT = WIDTH;
	public static int UP = HEIGHT;
	public static int DOWN = 0;

	public static int H_UNIT = WIDTH/10;
	public static int V_UNIT = HEIGHT/10;
	
	/**
	 * Call after the window size changes; it moves the right and top edges and resets Speed.H and
	 * Speed.V, and the base speeds that Speed.adjust scales, to one hundredth of the new size.
	 */
	public static void resize() {
		WIDTH = Gdx.graphics.getWidth();
		HEIGHT = Gdx.graphics.getHeight();
		RIGHT = WIDTH;
		UP = HEIGHT;
		H_UNIT = WIDTH/10;
		V_UNIT = HEIGHT/10;
		Speed.H = Speed.ORIG_H = WIDTH/100;
		Speed.V = Speed.ORIG_V = HEIGHT/100;
	}

}
