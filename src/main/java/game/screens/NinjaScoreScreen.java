/*
 * Shows the end-of-level result: a success or failure banner, three counters for coins, zombies
 * and score that count up as frames are drawn, and buttons to retry, go to the next level, return
 * to the menu or watch a rewarded video for triple coins. The constructor banks the level's
 * collected coins in the progress tracker, then computes the score and stores it there. Each
 * frame, drawAdditionalMenuElements polls the tracker for a finished rewarded video and applies
 * the tripling if the pending reward is triple coins. Render draws the background, banner and
 * counters with the sprite batch, then draws the stage holding the buttons.
 */
package game.screens;

import elneZo.elements.ProgressTracker;
import elneZo.elements.ScreenSize;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.levels.NinjaLevelManager;
import game.support.NinjaProgressTracker;

public class NinjaScoreScreen extends NinjaScreen {

    private BitmapFont font;

    private Texture successTexture;
    private Texture failureTexture;

    private Button retryButton;
    private Button nextButton;
    private Button mainMenuButton;
    private Button tripleCoinsButton;

    private Texture retryButtonTexture;
    private Texture nextButtonTexture;
    private Texture mainMenuButtonTexture;
    private Texture tripleCoinsButtonTexture;

    private Texture retryButtonPressedTexture;
    private Texture nextButtonPressedTexture;
    private Texture mainMenuButtonPressedTexture;

    /**
     * Chooses which banner texture is loaded and drawn, and whether a next button can exist.
     */
    private boolean success;

    /**
     * The three displayed counters start at zero and climb toward their targets as frames are
     * drawn.
     */
    private int coinCounter;
    private int enemyCounter;
    private int scoreCounter;
    /**
     * Final score, computed once in the constructor; the score counter jumps to it.
     */
    private int score;

    private boolean rewardedVideoWatched;
    /**
     * Set once the tripling has been applied; render then keeps the triple-coins button off
     * screen.
     */
    private boolean coinsTripled;


    public NinjaScoreScreen(NinjaVsZombies game, boolean success) {
        super(game);
        this.success = success;
        initFont();
        initTextures();
        initButtons();
        coinCounter = 0;
        enemyCounter = 0;
        // Adds the coins collected in this level to the tracker's coin total, so they are kept
        // even if the player never watches the video.
        NinjaProgressTracker.getInstance().addCoins(NinjaProgressTracker.getInstance().getNumberOfCollectedCoins());
        scoreCounter = 0;
        // For example, 10 coins and 5 destroyed enemies give 10*8 + 5*9 = 125.
        score = calculateScore();
        NinjaProgressTracker.getInstance().setCurrentScore(score);
        NinjaProgressTracker.getInstance().setStopCoinDispatch(false);
        rewardedVideoWatched = false;
        coinsTripled = false;

        game.pushAccomplishments();
    }

    private void initFont() {
        font = ResourceManager.getInstance().getFont(0);
    }

    private void initTextures() {
        ResourceManager resourceManager = ResourceManager.getInstance();

        background = resourceManager.getTexture("backgrounds/background.jpg");

        // Only one banner texture is loaded and the other stays null, which is why dispose checks
        // each texture for null.
        if (success) {
            successTexture = resourceManager.getTexture("gui/success.png");
        } else {
            failureTexture = resourceManager.getTexture("gui/failure.png");
        }

        retryButtonTexture = resourceManager.getTexture("gui/retryButton.png");
        retryButtonPressedTexture = resourceManager.getTexture("gui/retryButton pressed.png");

        // The next-button textures are loaded only on success, the same case in which the button
        // can be built.
        if(success) {
            nextButtonTexture = resourceManager.getTexture("gui/nextButton.png");
            nextButtonPressedTexture = resourceManager.getTexture("gui/nextButton pressed.png");
        }

        mainMenuButtonTexture = resourceManager.getTexture("gui/mainMenuButton.png");
        mainMenuButtonPressedTexture = resourceManager.getTexture("gui/mainMenuButton pressed.png");

        // The triple-coins button has no pressed image, so both button states use this texture.
        tripleCoinsButtonTexture = resourceManager.getTexture("gui/tripleCoinsButton.png");
    }

    private void initButtons() {
        retryButton = new Button(new TextureRegionDrawable(retryButtonTexture),
                new TextureRegionDrawable(retryButtonPressedTexture));
        // All four buttons are 4 units wide and 1 high on one row at y = 2.5 units; with centre c
        // and unit u they cover main menu [c-8.375u, c-4.375u], retry [c-4.125u, c-0.125u], triple
        // coins [c+0.125u, c+4.125u] and next [c+4.375u, c+8.375u], leaving gaps of 0.25u.
        retryButton.setSize(4*ScreenSize.V_UNIT, ScreenSize.V_UNIT);
        retryButton.setPosition(ScreenSize.WIDTH/2-4*ScreenSize.V_UNIT-ScreenSize.V_UNIT/8, 5*ScreenSize.V_UNIT/2);
        retryButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; scene2d only delivers touchUp to a listener
                // whose touchDown returned true.
                return true;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // The level index is left unchanged, so the powerup screen leads back into the
                // same level.
                game.setPowerupScreen();
                game.showInterstitialAd();
            }
        });
        stage.addActor(retryButton);

        // Besides needing a win, the button is added only while the current level index is below
        // 12; otherwise nextButton stays null and nothing occupies its slot.
        if (success && NinjaLevelManager.getInstance().getCurrentLevelIndex() < 12) {
            nextButton = new Button(new TextureRegionDrawable(nextButtonTexture),
                    new TextureRegionDrawable(nextButtonPressedTexture));
            nextButton.setSize(4*ScreenSize.V_UNIT, ScreenSize.V_UNIT);
            nextButton.setPosition(ScreenSize.WIDTH/2+ScreenSize.V_UNIT/8+4*ScreenSize.V_UNIT
                    +ScreenSize.V_UNIT/4, 5*ScreenSize.V_UNIT/2);
            nextButton.addListener(new InputListener() {
                @Override
                public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                    // The index is raised before switching, so the powerup screen works with the
                    // following level.
                    NinjaLevelManager.getInstance().increaseCurrentLevelIndex();
                    game.setPowerupScreen();
                    game.showInterstitialAd();
                }
            });
            stage.addActor(nextButton);
        }

        mainMenuButton = new Button(new TextureRegionDrawable(mainMenuButtonTexture),
                new TextureRegionDrawable(mainMenuButtonPressedTexture));
        mainMenuButton.setSize(4*ScreenSize.V_UNIT, ScreenSize.V_UNIT);
        mainMenuButton.setPosition(ScreenSize.WIDTH/2-ScreenSize.V_UNIT/8-8*ScreenSize.V_UNIT-ScreenSize.V_UNIT/4,
                5*ScreenSize.V_UNIT/2);
        mainMenuButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                game.setStartScreen();
                game.showInterstitialAd();
            }
        });
        stage.addActor(mainMenuButton);

        tripleCoinsButton = new Button(new TextureRegionDrawable(tripleCoinsButtonTexture),
                new TextureRegionDrawable(tripleCoinsButtonTexture));
        tripleCoinsButton.setSize(4*ScreenSize.V_UNIT, ScreenSize.V_UNIT);
        tripleCoinsButton.setPosition(ScreenSize.WIDTH/2+ScreenSize.V_UNIT/8, 5*ScreenSize.V_UNIT/2);
        tripleCoinsButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {
                // TRIPLE_COINS_REWARD marks the triple-coins request, and the draw loop checks it
                // once the watched flag is set.
                NinjaProgressTracker.getInstance().setCurrentReward(NinjaProgressTracker.TRIPLE_COINS_REWARD);
                // The video's outcome is not handled here; drawAdditionalMenuElements checks the
                // tracker's watched flag on every frame.
                game.showRewardedVideoAd();
            }
        });
        stage.addActor(tripleCoinsButton);
    }

    /**
     * Called by render between batch.begin and batch.end; each call draws the banner and counters
     * and moves the counters one step.
     */
    public void drawAdditionalMenuElements(SpriteBatch batch) {
        if (success) {
            batch.draw(successTexture, ScreenSize.WIDTH/2-3*ScreenSize.V_UNIT, ScreenSize.HEIGHT-2*ScreenSize.V_UNIT,
                    6*ScreenSize.V_UNIT, 3*ScreenSize.V_UNIT/2);
        } else {
            batch.draw(failureTexture, ScreenSize.WIDTH/2-3*ScreenSize.V_UNIT, ScreenSize.HEIGHT-2*ScreenSize.V_UNIT,
                    6*ScreenSize.V_UNIT, 3*ScreenSize.V_UNIT/2);
        }

        if (NinjaProgressTracker.getInstance().isRewardedVideoWatched()) {
            // Clearing the flag first means one watched video grants its reward only once.
            NinjaProgressTracker.getInstance().setRewardedVideoWatched(false);
            if (NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.TRIPLE_COINS_REWARD) {
                // The collected coins were banked when the screen opened; the tripling banks the
                // other two thirds.
                NinjaProgressTracker.getInstance().addCoins(NinjaProgressTracker.getInstance().getNumberOfCollectedCoins() * 2);
                // With 10 coins collected, 10 were banked on entry and 20 are added now, for 30 in
                // total; the collected count becomes 30, so the coin counter keeps climbing to 30,
                // while score keeps its value from the original 10.
                NinjaProgressTracker.getInstance().setNumberOfCollectedCoins(
                        NinjaProgressTracker.getInstance().getNumberOfCollectedCoins() * 3
                );
                coinsTripled = true;
            }
        }

        font.draw(batch, "COINS COLLECTED: " + coinCounter, 4*ScreenSize.V_UNIT, 7*ScreenSize.V_UNIT);
        font.draw(batch, "ZOMBIES KILLED: " + enemyCounter, 4*ScreenSize.V_UNIT, 6*ScreenSize.V_UNIT);
        font.draw(batch, "SCORE: " + scoreCounter, 4*ScreenSize.V_UNIT, 5*ScreenSize.V_UNIT);

        // Only one counter moves per frame, in a fixed order. Coins rise by one per frame until
        // they reach the collected count, then zombies rise by one per frame, and finally the
        // score jumps to its full value. With 3 coins and 2 enemies, frames 1 to 3 count coins,
        // frames 4 and 5 count zombies, and frame 6 shows 42.
        if (coinCounter < NinjaProgressTracker.getInstance().getNumberOfCollectedCoins()) {
            coinCounter++;
        } else if (enemyCounter < ProgressTracker.getInstance().getNumberOfDestroyedEnemies()) {
            enemyCounter++;
        } else if (scoreCounter < score){
            scoreCounter = score;
        }
    }

    /**
     * Each collected coin is worth 8 points and each destroyed enemy 9. Coins come from the ninja
     * tracker and enemies from the base ProgressTracker.
     */
    private int calculateScore() {
        return NinjaProgressTracker.getInstance().getNumberOfCollectedCoins()*8 +
                ProgressTracker.getInstance().getNumberOfDestroyedEnemies()*9;
    }

    @Override
    public void render(float delta) {
        // The back key calls navigation, which leads to the start screen.
        onBackPressed();

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        batch.draw(background, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);

        drawAdditionalMenuElements(batch);

        // x = 2 * WIDTH puts the button past the right edge, so it can be neither seen nor
        // touched. The position is set again on every frame after the tripling.
        if(coinsTripled) {
            tripleCoinsButton.setX(2 * ScreenSize.WIDTH);
        }

        batch.end();

        // The stage is drawn after the batch has ended, so the buttons appear above the background
        // and text.
        stage.act();
        stage.draw();
    }

    @Override
    public void navigation() {
        game.setStartScreen();
    }

    @Override
    public void dispose() {
        // Null checks cover the banner and next-button textures, which exist only for one outcome;
        // the font is not disposed here.
        if (successTexture != null) {
            successTexture.dispose();
        }
        if (failureTexture != null) {
            failureTexture.dispose();
        }
        if (background != null) {
            background.dispose();
        }
        if (retryButtonTexture != null) {
            retryButtonTexture.dispose();
        }
        if (nextButtonTexture != null) {
            nextButtonTexture.dispose();
        }
        if (mainMenuButtonTexture != null) {
            mainMenuButtonTexture.dispose();
        }
        if (tripleCoinsButtonTexture != null) {
            tripleCoinsButtonTexture.dispose();
        }
        if (retryButtonPressedTexture != null) {
            retryButtonPressedTexture.dispose();
        }
        if (nextButtonPressedTexture != null) {
            nextButtonPressedTexture.dispose();
        }
        if (mainMenuButtonPressedTexture != null) {
            mainMenuButtonPressedTexture.dispose();
        }
    }
}
