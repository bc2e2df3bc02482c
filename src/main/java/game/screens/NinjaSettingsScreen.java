/*
 * Lets the player adjust music and sound volume with two sliders and return to the start screen
 * with a back button or the device back key. Each slider starts at the volume held by the sound
 * manager, and every change both saves the new value and applies it at once. Render draws the
 * background and the two labels with the sprite batch, then draws the stage holding the button and
 * sliders.
 */
package game.screens;

import elneZo.elements.ScreenSize;
import elneZo.sound.SoundManager;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

public class NinjaSettingsScreen extends NinjaScreen {

    private BitmapFont font;
    private FreeTypeFontGenerator fontGenerator;

    private Button backButton;
    private Texture backButtonTexture;
    private Texture backButtonPressedTexture;

    private Slider musicSlider;
    private Slider soundsSlider;

    public NinjaSettingsScreen(NinjaVsZombies game) {
        super(game);
        initFont();
        initTextures();
        initButtons();
        initSliders();
    }

    private void initFont() {
        font = ResourceManager.getInstance().getFont(0);
    }

    private void initTextures() {
        ResourceManager resourceManager = ResourceManager.getInstance();

        background = resourceManager.getTexture("backgrounds/background.jpg");

        backButtonTexture = resourceManager.getTexture("gui/back.png");
        backButtonPressedTexture = resourceManager.getTexture("gui/back pressed.png");
    }

    private void initButtons() {
        backButton = new Button(new TextureRegionDrawable(backButtonTexture),
                new TextureRegionDrawable(backButtonPressedTexture));
        // The button is a square one twelfth of the screen wide, placed half a unit in from the
        // bottom-left corner.
        backButton.setSize(ScreenSize.WIDTH/12, ScreenSize.WIDTH/12);
        backButton.setPosition(ScreenSize.V_UNIT/2, ScreenSize.V_UNIT/2);
        backButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                navigation();
            }
        });
        stage.addActor(backButton);
    }

    private void initSliders() {
        // The range runs from 0 to 1 in steps of 0.1, giving eleven positions, on a horizontal
        // slider styled from the game's skin.
        musicSlider = new Slider(0.0f, 1.0f, 0.1f, false, game.getSkin());
        // Each slider leaves 3 units free on both sides. Music sits at y = 6 units and sound at y
        // = 3 units.
        musicSlider.setSize(ScreenSize.WIDTH - 6 * ScreenSize.V_UNIT, ScreenSize.V_UNIT * 2);
        musicSlider.setPosition(ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 6);
        // The listener is attached before setValue, so restoring the stored volume can itself fire
        // a change that saves and reapplies the same value.
        musicSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                float volume = musicSlider.getValue();
                SoundManager.getInstance().saveMusicVolume(volume);
                SoundManager.getInstance().setMusicVolume(volume);
            }
        });
        musicSlider.setValue(SoundManager.getInstance().getMusicVolume());
        stage.addActor(musicSlider);
        soundsSlider = new Slider(0.0f, 1.0f, 0.1f, false, game.getSkin());
        soundsSlider.setSize(ScreenSize.WIDTH - 6 * ScreenSize.V_UNIT, ScreenSize.V_UNIT * 2);
        soundsSlider.setPosition(ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 3);
        soundsSlider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                float volume = soundsSlider.getValue();
                SoundManager.getInstance().saveSoundVolume(volume);
                SoundManager.getInstance().setSoundVolume(volume);
            }
        });
        soundsSlider.setValue(SoundManager.getInstance().getSoundVolume());
        stage.addActor(soundsSlider);
    }

    @Override
    public void navigation() {
        // The back button and the back key share this path, so both also show an interstitial ad.
        game.setStartScreen();
        game.showInterstitialAd();
    }

    /**
     * BitmapFont treats y as the top of the text, so each label hangs just below the bottom edge
     * of the slider at the same height.
     */
    public void drawFont() {
        font.draw(batch, "MUSIC", ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 6);
        font.draw(batch, "SOUND", ScreenSize.V_UNIT * 3, ScreenSize.V_UNIT * 3);
    }

    @Override
    public void render(float delta) {
        onBackPressed();

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        batch.draw(background, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);
        drawFont();
        batch.end();

        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        // The font belongs to the shared resource manager, which disposes it.
    }
}
