/*
 * Shows a logo centred on a background image, both loaded from the resource manager. Navigation
 * does nothing, and render never calls onBackPressed, so the back key has no effect on this
 * screen.
 */
package game.screens;

import elneZo.elements.ScreenSize;
import elneZo.sprites.GameImage;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

public class NinjaSplashScreen extends NinjaScreen {

    private GameImage logo;

    public NinjaSplashScreen(NinjaVsZombies game) {
        super(game);
        background = ResourceManager.getInstance().getTexture("backgrounds/blackH.jpg");
        initLogo();
    }

    private void initLogo() {
        Texture texture = ResourceManager.getInstance().getTexture("backgrounds/alchemist.png");
        int logoWidth = ScreenSize.WIDTH / 2;
        // Multiplying before dividing keeps the 876:192 aspect ratio in integer maths. For
        // example, WIDTH 1280 gives a logo width of 640 and a height of 640*192/876 = 140.
        int logoHeight = logoWidth * 192 / 876;
        logo = new GameImage(ScreenSize.WIDTH / 2 - logoWidth / 2,
                ScreenSize.HEIGHT / 2 - logoHeight / 2, logoWidth, logoHeight, texture);
    }

    @Override
    public void navigation() {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        batch.draw(background, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);
        logo.draw(batch);
        batch.end();
    }
}
