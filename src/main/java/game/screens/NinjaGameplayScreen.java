/*
 * Runs one level of play and turns touch controls into level input. The constructor chooses the
 * level type from the current level index, then builds buttons whose press and release toggle the
 * matching action on that level. Each frame, render handles the back key, caps world speed and
 * updates the level unless paused or over. It then reacts to game over, rewarded-video results and
 * reaching the final segment by saving progress and opening dialogs or screens, and finally draws
 * the level and the controls. The pause flag is shared by pause(), setPause and render, and
 * pausing also freezes the player's shield timer.
 */
package game.screens;

import static elneZo.elements.ScreenSize.HEIGHT;
import static elneZo.elements.ScreenSize.V_UNIT;
import static elneZo.elements.ScreenSize.WIDTH;

import elneZo.elements.ProgressTracker;
import elneZo.elements.Speed;
import elneZo.sprites.Player;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.levels.NinjaCastleLevel;
import game.levels.NinjaFactoryLevel;
import game.levels.NinjaForestLevel;
import game.levels.NinjaGraveyardLevel;
import game.levels.NinjaLevel;
import game.levels.NinjaLevelManager;
import game.support.NinjaProgressTracker;

public class NinjaGameplayScreen extends NinjaScreen {

    // WORLD (SPRITES MOVING) SPEED
    private final static float SPEED_LIMIT = V_UNIT/8;

    /**
     * While true, render skips level.update; it is set by pause(), by the game-over branch and
     * from outside through setPause.
     */
    private boolean pause = false;

    private Button arrowLeftButton;
    private Texture arrowLeftTexture;
    private Texture arrowLeftPressedTexture;

    private Button arrowRightButton;
    private Texture arrowRightTexture;
    private Texture arrowRightPressedTexture;

    private Button arrowJumpButton;
    private Texture arrowJumpTexture;
    private Texture arrowJumpPressedTexture;

    private Button swordButton;
    private Texture swordButtonTexture;
    private Texture swordButtonPressedTexture;

    private Button knifeButton;
    private Texture knifeButtonTexture;
    private Texture knifeButtonPressedTexture;

    private Button pauseButton;
    private Texture pauseTexture;
    private Texture pausePressedTexture;

    private NinjaLevel level;

    public NinjaGameplayScreen(NinjaVsZombies game) {
        super(game);

        // Indices come in blocks of three per level type: 1 to 3, 4 to 6, 7 to 9 and 10 to 12.
        // Only indices 1 to 12 assign level, and every later call goes through it.
        int levelIndex = NinjaLevelManager.getInstance().getCurrentLevelIndex();

        if(1 <= levelIndex && levelIndex <= 3) {
            level = new NinjaFactoryLevel();
        }
        else if(4 <= levelIndex && levelIndex <= 6) {
            level = new NinjaGraveyardLevel();
        }
        else if(7 <= levelIndex && levelIndex <= 9) {
            level = new NinjaCastleLevel();
        }
        else if(10 <= levelIndex && levelIndex <= 12) {
            level = new NinjaForestLevel();
        }

        // Textures must load before initButtons, which wraps them in drawables.
        initTextures();
        initButtons();
    }

    private void initTextures() {
        ResourceManager resourceManager = ResourceManager.getInstance();

        arrowLeftTexture = resourceManager.getTexture("gui/arrow left.png");
        arrowRightTexture = resourceManager.getTexture("gui/arrow right.png");
        arrowJumpTexture = resourceManager.getTexture("gui/arrow up.png");
        swordButtonTexture = resourceManager.getTexture("gui/sword.png");
        knifeButtonTexture = resourceManager.getTexture("gui/knife.png");

        arrowLeftPressedTexture = resourceManager.getTexture("gui/arrow left pressed.png");
        arrowRightPressedTexture = resourceManager.getTexture("gui/arrow right pressed.png");
        arrowJumpPressedTexture = resourceManager.getTexture("gui/arrow up pressed.png");
        swordButtonPressedTexture = resourceManager.getTexture("gui/sword pressed.png");
        knifeButtonPressedTexture = resourceManager.getTexture("gui/knife pressed.png");

        pauseTexture = resourceManager.getTexture("gui/pause.png");
        pausePressedTexture = resourceManager.getTexture("gui/pause pressed.png");
    }

    private void initButtons() {
        // All sizes derive from this width; with WIDTH at 1000, normal buttons are 100 square,
        // jump is 150 and pause is 60.
        float buttonWidth = WIDTH/10;

        arrowLeftButton = new Button(new TextureRegionDrawable(arrowLeftTexture), new TextureRegionDrawable(arrowLeftPressedTexture));
        arrowLeftButton.setSize(buttonWidth, buttonWidth);
        arrowLeftButton.setPosition(V_UNIT/2, V_UNIT/2);
        arrowLeftButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Press and release set and clear the held state, so the level sees the direction
                // held for as long as the finger stays down.
                level.pressedLeft(true);
                // Returning true claims the touch so scene2d delivers touchUp; otherwise
                // pressedLeft(false) would never be sent and the player would keep moving.
                return true; //IMPORTANT
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                level.pressedLeft(false);
            }
        });
        stage.addActor(arrowLeftButton);

        arrowRightButton = new Button(new TextureRegionDrawable(arrowRightTexture), new TextureRegionDrawable(arrowRightPressedTexture));
        arrowRightButton.setSize(buttonWidth, buttonWidth);
        // Starts at V_UNIT + buttonWidth, leaving a half-unit gap after the left arrow, which ends
        // at V_UNIT/2 + buttonWidth.
        arrowRightButton.setPosition(V_UNIT + buttonWidth, V_UNIT/2);
        arrowRightButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                level.pressedRight(true);
                return true; //IMPORTANT
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                level.pressedRight(false);
            }
        });
        stage.addActor(arrowRightButton);

        float jumpButtonWidth = buttonWidth*1.5f;
        // Right-aligns the jump button with a quarter-unit margin; sword and knife are placed
        // relative to this x.
        float jumpButtonPosX = WIDTH - V_UNIT/4 - jumpButtonWidth;

        arrowJumpButton = new Button(new TextureRegionDrawable(arrowJumpTexture), new TextureRegionDrawable(arrowJumpPressedTexture));
        arrowJumpButton.setSize(jumpButtonWidth, jumpButtonWidth);
        arrowJumpButton.setPosition(jumpButtonPosX, V_UNIT/4);
        arrowJumpButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only the press is forwarded; release does nothing, so a jump is a single trigger
                // rather than a held state.
                level.pressedUp(true);
                return true;
                }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }
        });
        stage.addActor(arrowJumpButton);

        swordButton = new Button(new TextureRegionDrawable(swordButtonTexture), new TextureRegionDrawable(swordButtonPressedTexture));
        swordButton.setSize(buttonWidth, buttonWidth);
        // Sword sits left of the jump button with a three-quarter-unit gap, on the bottom row.
        swordButton.setPosition(jumpButtonPosX - 3 * V_UNIT / 4 - buttonWidth, V_UNIT/4);
        swordButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                level.swordAttack(true);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                level.swordAttack(false);
            }
        });
        stage.addActor(swordButton);

        knifeButton = new Button(new TextureRegionDrawable(knifeButtonTexture), new TextureRegionDrawable(knifeButtonPressedTexture));
        knifeButton.setSize(buttonWidth, buttonWidth);
        // Knife is half a unit further right than the sword and raised by one button plus half a
        // unit, so it sits above and slightly right of it.
        knifeButton.setPosition(jumpButtonPosX - V_UNIT / 4 - buttonWidth, V_UNIT/2 + buttonWidth);
        knifeButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                level.knifeAttack(true);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                level.knifeAttack(false);
            }
        });
        stage.addActor(knifeButton);

        pauseButton = new Button(new TextureRegionDrawable(pauseTexture), new TextureRegionDrawable(pausePressedTexture));
        pauseButton.setSize(3 * buttonWidth / 5, 3 * buttonWidth / 5);
        // The offset uses 3/4 of buttonWidth while the size is 3/5, so the margin to the top-right
        // corner is V_UNIT/4 plus 0.15 buttonWidth; with buttonWidth 100 that is V_UNIT/4 + 15.
        pauseButton.setPosition(WIDTH - V_UNIT / 4 - 3 * buttonWidth / 4, HEIGHT - V_UNIT / 4 - 3 * buttonWidth / 4);
        pauseButton.addListener(new InputListener() {
          @Override
          public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Pauses on press rather than release, so the pause dialog opens as soon as the button
            // is touched.
            pause();
            return true;
          }

          @Override
          public void touchUp(InputEvent event, float x, float y, int pointer, int button) { }
        });
        stage.addActor(pauseButton);
    }

    public NinjaLevel getCurrentLevel() {
        return level;
    }

    /**
     * Sets the flag and stores the shield's remaining time so it does not run out while paused.
     * With a duration of 5000 ms started 2000 ms ago, 3000 ms remain. Saving and the pause dialog
     * are skipped while a rewarded video is in progress, but the flag is still set.
     */
    @Override
    public void pause() {
        pause = true;
        Player player = level.getPlayer();

        if(player.isShieldActive()) {
            player.setShieldDuration(player.getShieldDuration() - (System.currentTimeMillis() - player.getShieldStart()));
            player.pauseShield(true);
        }

        if(!NinjaProgressTracker.getInstance().isRewardedVideoInProgress()) {
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();
            game.openPauseDialog();
        }
    }

    /**
     * On resume, a shield marked paused is activated again and its paused mark cleared; a shield
     * that was not active is left alone.
     */
    public void setPause(boolean pause) {
        this.pause = pause;

        if(!pause) {
            Player player = level.getPlayer();

            if(player.isShieldPaused()) {
                player.activateShield();
                player.pauseShield(false);
            }
        }
    }

    /**
     * Overrides the back-key handling so that back pauses the game instead of leaving the screen;
     * isKeyJustPressed is true only on the frame of the press.
     */
    @Override
    protected void onBackPressed() {
        if(Gdx.input.isKeyJustPressed(Input.Keys.BACK)) {
            pause();
        }
    }

    @Override
    public void render(float delta) {
        onBackPressed();

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Play time accumulates only while this screen renders, including paused frames.
        ProgressTracker.getInstance().increaseElapsedTime(Gdx.graphics.getDeltaTime());

        // SPEED
        Speed.adjust(delta);
        // Speed.adjust may keep raising V, so it is clamped here each frame to SPEED_LIMIT, which
        // is V_UNIT/8.
        if(Speed.V >= SPEED_LIMIT) {
            Speed.V = SPEED_LIMIT;
        }

        // The batch opens before the update branches so level.draw can use it below.
        batch.begin();

        // PERFORM THE UPDATE OF TEXTURES/SPRITES
        if(!pause && !level.isGameOver()) {
            level.update();
        }
        else if(level.isGameOver()) {
            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();
            game.openContinueDialog();
            pause = true;
        }

        // Each reward flag is acted on only when the pending reward is resurrection, and is
        // cleared first so its block runs once per result.
        if(NinjaProgressTracker.getInstance().isRewardedVideoWatched() &&
                NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.RESSURECTION_REWARD) {
            NinjaProgressTracker.getInstance().setRewardedVideoWatched(false);

            // After the resurrection, the shield timer is frozen the same way pause() does it, and
            // the pause dialog opens so play resumes through setPause(false).
            getCurrentLevel().resurrection();
            Player player = level.getPlayer();

            if(player.isShieldActive()) {
                player.setShieldDuration(player.getShieldDuration() - (System.currentTimeMillis() - player.getShieldStart()));
                player.pauseShield(true);
            }

            NinjaProgressTracker.getInstance().increaseTimesRevived();
            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();

            game.openPauseDialog();
        }

        // A skipped video returns the player to the continue dialog instead of resurrecting.
        if(NinjaProgressTracker.getInstance().isRewardedVideoSkipped() &&
                NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.RESSURECTION_REWARD) {
            NinjaProgressTracker.getInstance().setRewardedVideoSkipped(false);

            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();

            game.openContinueDialog();
        }

        // When the video cannot load, play ends on the score screen with false, whereas a cleared
        // level passes true.
        if(NinjaProgressTracker.getInstance().isUnableToConnect() &&
                NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.RESSURECTION_REWARD) {
            NinjaProgressTracker.getInstance().setUnableToConnect(false);

            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();

            game.setScoreScreen(false);
        }

        // Saves progress before any unlock so the knife count and achievements are stored even
        // when the level was a replay.
        if(level.isFinalSegmentReached()) {
            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            NinjaProgressTracker.getInstance().saveIncrementalAchievements();

            // Only clearing the highest unlocked level raises it; replaying an earlier level
            // unlocks nothing. After the increment, a max of 4 means levels 1 to 3 are cleared,
            // and 7 means 4 to 6 are. The max is read capped at 12, so the forest is completed by
            // clearing level 12 itself.
            if(NinjaLevelManager.getInstance().getCurrentLevelIndex() == NinjaProgressTracker.getInstance().getMaxLevelIndex()) {
                NinjaProgressTracker.getInstance().increaseMaxLevelIndex();
                int maxLevelIndex = NinjaProgressTracker.getInstance().getMaxLevelIndex();
                // The forest check uses the current index, not the max, so it is tested before the
                // max thresholds, which would otherwise also match.
                if(NinjaLevelManager.getInstance().getCurrentLevelIndex() == 12) {
                    NinjaProgressTracker.getInstance().setForestCompleted(true);
                }
                else if(maxLevelIndex >= 10) {
                    NinjaProgressTracker.getInstance().setDungeonCompleted(true);
                }
                else if(maxLevelIndex >= 7) {
                    NinjaProgressTracker.getInstance().setGraveyardCompleted(true);
                }
                else if(maxLevelIndex >= 4) {
                    NinjaProgressTracker.getInstance().setFactoryCompleted(true);
                }
            }

            NinjaProgressTracker.getInstance().saveNumberOfKnives();
            // This branch is checked on every frame, so it runs each frame for as long as the
            // level reports the final segment.
            game.setScoreScreen(true);
        }

        // The level draws after all state changes in this frame, inside the batch opened above.
        level.draw(batch);

        batch.end();
        // The stage draws after batch.end, so the control buttons appear over the level.
        stage.act();
        stage.draw();
    }

    @Override
    public void navigation() {
        game.setMissionsScreen();
    }

    @Override
    public void dispose() {

    }
}
