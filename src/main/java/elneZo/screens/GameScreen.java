/*
 * Abstract base type for the game's libGDX screens, adding no members.
 */
package elneZo.screens;

import com.badlogic.gdx.Screen;

public abstract class GameScreen implements Screen {
	
}
