/*
 * Base for the game's screens. It takes the shared sprite batch, stage and skin from the game
 * object and sends input to that stage, so each new screen takes over input when it is built.
 * Subclasses supply navigation, which onBackPressed calls when the back key was just pressed.
 * Resize updates the game's viewport; the other lifecycle hooks do nothing.
 */
package game.screens;

import elneZo.screens.GameScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

public abstract class NinjaScreen extends GameScreen {

    protected NinjaVsZombies game;
    protected SpriteBatch batch;
    protected Stage stage;
    protected Skin skin;

    /**
     * Each subclass assigns and draws this texture itself.
     */
    protected Texture background;

    public NinjaScreen(NinjaVsZombies game) {
        this.game = game;

        batch = game.getBatch();
        stage = game.getStage();
        skin = game.getSkin();
        Gdx.input.setInputProcessor(stage);
    }

    protected void onBackPressed() {
        if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            navigation();
        }
    }

    public abstract void navigation();

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void resize(int width, int height) {
        game.getViewport().update(width, height);
    }
}
