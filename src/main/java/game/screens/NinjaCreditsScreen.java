/*
 * Shows a credits screen: a stretched background, four text lines drawn with a shared font, and a
 * back button. The constructor loads the font and textures before building the button, whose
 * drawables wrap those textures. Releasing the button goes to the start screen and then requests
 * an interstitial ad.
 */
package game.screens;

import static elneZo.elements.ScreenSize.HEIGHT;
import static elneZo.elements.ScreenSize.V_UNIT;
import static elneZo.elements.ScreenSize.WIDTH;

import elneZo.elements.ScreenSize;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

public class NinjaCreditsScreen extends NinjaScreen {

    private BitmapFont font;
    private FreeTypeFontGenerator fontGenerator;
    private Texture backButtonTexture;
    private Texture backButtonPressedTexture;
    private Button backButton;

    public NinjaCreditsScreen(NinjaVsZombies game) {
        super(game);
        initFont();
        initTextures();
        initButtons();
    }

    private void initFont() {
        font = ResourceManager.getInstance().getFont(0);
    }

    /**
     * Assigns the inherited background, which render stretches over the whole screen; initButtons
     * must run after this because it wraps the two button textures.
     */
    private void initTextures() {
        ResourceManager resourceManager = ResourceManager.getInstance();

        background = resourceManager.getTexture("backgrounds/background.jpg");

        backButtonTexture = resourceManager.getTexture("gui/back.png");
        backButtonPressedTexture = resourceManager.getTexture("gui/back pressed.png");
    }

    private void initButtons() {
        backButton = new Button(new TextureRegionDrawable(backButtonTexture), new TextureRegionDrawable(backButtonPressedTexture));
        backButton.setSize(ScreenSize.WIDTH / 12, ScreenSize.WIDTH / 12);
        backButton.setPosition(ScreenSize.V_UNIT / 2, ScreenSize.V_UNIT / 2);
        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which scene2d needs before it sends the
                // matching touchUp; without it navigation would never run.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                navigation();
            }});
        stage.addActor(backButton);
    }

    @Override
    public void navigation() {
        game.setStartScreen();
        game.showInterstitialAd();
    }

    /**
     * The lines sit two vertical units apart, from 8 down to 2 units above the bottom; the first
     * three start 3 units from the left, the last 2 units right of centre.
     */
    public void drawFont(){
        font.draw(batch, "PROGRAMMING: JANE DOE", 3 * V_UNIT, 8 * V_UNIT);
        font.draw(batch, "GRAPHIC: CRAFTPIX.NET, GAMEART2D.COM", 3 * V_UNIT, 6 * V_UNIT);
        font.draw(batch, "MUSIC: JOHN ROE", 3 * V_UNIT, 4 * V_UNIT);
        font.draw(batch, "DEDICATED TO SAM", WIDTH/2 + 2 * V_UNIT, 2 * V_UNIT);
    }

    @Override
    public void render(float delta) {
        onBackPressed();

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        batch.draw(background, 0, 0, WIDTH, HEIGHT);
        drawFont();
        batch.end();

        // The stage draws after batch.end, so the button appears over the text and background.
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        // The font belongs to the shared resource manager, which disposes it.
    }
}
