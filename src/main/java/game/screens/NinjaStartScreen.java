/*
 * Builds the main menu: a scrolling three-layer background, a logo, a coin counter and a set of
 * scene2d buttons that pass navigation, ads, achievements, leaderboard and sign-in requests to the
 * game object. The constructor loads the font, then the textures, then the buttons; the buttons
 * are built from those textures, so that order matters. It also resets the current score, turns
 * coin dispatch back on and caches the total coin count from the progress tracker singleton. Each
 * frame, render draws the background, coin text and logo with the sprite batch, then lets the
 * stage act and draw the buttons on top.
 */
package game.screens;

import elneZo.elements.ScreenSize;
import elneZo.elements.Speed;
import elneZo.sprites.Background;
import elneZo.sprites.GameImage;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.support.NinjaProgressTracker;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class NinjaStartScreen extends NinjaScreen {

	private BitmapFont font;

	private Background menuBackground;
	private Texture sky;
	private Texture clouds;
	private Texture graveyard;

	private GameImage logo;

	/**
	 * Shared top row for the sign-in and sign-out buttons, which are one unit tall. With V_UNIT
	 * 100 and integer math, V_UNIT*5/4 is 125, so the button's top sits 25 below the screen edge,
	 * a quarter-unit margin.
	 */
	private float signY = ScreenSize.HEIGHT - ScreenSize.V_UNIT*5/4;

	private Button startButton;
	private Texture startButtonTexture;
	private Texture startButtonPressedTexture;

	private Button quitButton;
	private Texture quitButtonTexture;
	private Texture quitButtonPressedTexture;

	private Button freeCoinsButton;
	private Texture freeCoinsButtonTexture;

	private Button signInButton;
	private Texture signInButtonTexture;

	private Button signOutButton;
	private Texture signOutButtonTexture;

	private Button settingsButton;
	private Texture settingsButtonTexture;
	private Texture settingsButtonPressedTexture;

	private Button infoButton;
	private Texture infoButtonTexture;
	private Texture infoButtonPressedTexture;

	private Button trophyButton;
	private Texture trophyButtonTexture;

	private Button leaderBoardButton;
	private Texture leaderboardButtonTexture;

	/**
	 * Cached count shown on screen. It is set in the constructor and re-read only after a coin
	 * reward video has been watched.
	 */
	private int totalCoins;

	public NinjaStartScreen(NinjaVsZombies game) {
		super(game);
		initFont();
		initTextures();
		initButtons();
		// Each new start screen clears the running score and lets coins be dispatched again.
		NinjaProgressTracker.getInstance().resetCurrentScore();
		NinjaProgressTracker.getInstance().setStopCoinDispatch(false);
		totalCoins = NinjaProgressTracker.getInstance().getTotalCoins();
	}

	private void initFont() {
		font = ResourceManager.getInstance().getFont(0);
	}

	private void initTextures() {
		// The sky is picked once per screen construction, dark or orange with equal chance.
		if (new Random().nextBoolean()) {
			sky = ResourceManager.getInstance().getTexture("backgrounds/dark sky.jpg");
		} else {
			sky = ResourceManager.getInstance().getTexture("backgrounds/orange sky.jpg");
		}
		clouds = ResourceManager.getInstance().getTexture("backgrounds/clouds.png");
		graveyard = ResourceManager.getInstance().getTexture("backgrounds/cemetery.png");

		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();

		// The factor list follows the same order as the region list: sky, clouds, graveyard. Only
		// the clouds get a non-zero value.
		List<Float> scrollParameters = Arrays.asList(0f, 1f, 0f);
		List<Texture> scrollRegions = Arrays.asList(sky, clouds, graveyard);

		// The background uses the real window size from Gdx.graphics, while the logo and buttons
		// use ScreenSize units.
		menuBackground = new Background(0, 0, width, height, true, scrollParameters, scrollRegions);
		// Horizontal speed is negative, half of Speed.H. Vertical speed is zero.
		menuBackground.setDXDY(-Speed.H / 2f, 0f);

		int logoWidth = ScreenSize.V_UNIT*7;
		int logoHeight = ScreenSize.V_UNIT*3;
		// Centres the 7-unit-wide logo. With WIDTH 1600 and V_UNIT 100, x is 800 - 350 = 450.
		int logoX = ScreenSize.WIDTH/2 - logoWidth/2;
		int logoOffset = ScreenSize.V_UNIT*6;
		// The logo's bottom is at 6.5 units, and it is 3 units tall, so with V_UNIT 100 it spans y
		// 650 to 950.
		int logoY = ScreenSize.V_UNIT/2 + logoOffset;
		Texture texture = ResourceManager.getInstance().getTexture("gui/logo.png");
		logo = new GameImage(logoX, logoY, logoWidth, logoHeight, texture);

		startButtonTexture = ResourceManager.getInstance().getTexture("gui/startButton.png");
		startButtonPressedTexture = ResourceManager.getInstance().getTexture("gui/startButton pressed.png");

		freeCoinsButtonTexture = ResourceManager.getInstance().getTexture("gui/freeCoinsButton.png");

		settingsButtonTexture = ResourceManager.getInstance().getTexture("gui/settingsButton.png");
		settingsButtonPressedTexture = ResourceManager.getInstance().getTexture("gui/settingsButton pressed.png");

		quitButtonTexture = ResourceManager.getInstance().getTexture("gui/quitButton.png");
		quitButtonPressedTexture = ResourceManager.getInstance().getTexture("gui/quitButton pressed.png");

		infoButtonTexture = ResourceManager.getInstance().getTexture("gui/infoButton.png");
		infoButtonPressedTexture = ResourceManager.getInstance().getTexture("gui/infoButton pressed.png");

		trophyButtonTexture = ResourceManager.getInstance().getTexture("gui/trophyButton.png");

		leaderboardButtonTexture = ResourceManager.getInstance().getTexture("gui/leaderboardButton.png");

		signInButtonTexture = ResourceManager.getInstance().getTexture("gui/signInButton.png");

		signOutButtonTexture = ResourceManager.getInstance().getTexture("gui/signOutButton.png");
	}

	/**
	 * Layout in V_UNIT multiples: the bottom row at y 0.25u holds settings at x 0.25u, info at
	 * 1.5u, trophy at 2.75u and leaderboard at 4u, each 1u wide with 0.25u gaps. Quit is centred
	 * at y 0.25u with start above it at 1.5u. Free coins is right-aligned with a 0.25u margin.
	 */
	private void initButtons() {
		startButton = new Button(
				new TextureRegionDrawable(startButtonTexture),
				new TextureRegionDrawable(startButtonPressedTexture)
		);
		startButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		startButton.setPosition(ScreenSize.WIDTH / 2 - ScreenSize.V_UNIT*2, ScreenSize.V_UNIT * 3/2);
		// touchDown must return true, or scene2d will not deliver touchUp to this listener. Start,
		// quit, settings and info act on release; trophy, leaderboard, free coins and sign-in/out
		// act on press.
		startButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.setMissionsScreen();
			}
		});
		stage.addActor(startButton);

		quitButton = new Button(
				new TextureRegionDrawable(quitButtonTexture),
				new TextureRegionDrawable(quitButtonPressedTexture)
		);
		quitButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		quitButton.setPosition(ScreenSize.WIDTH / 2 - ScreenSize.V_UNIT*2, ScreenSize.V_UNIT / 4);
		quitButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.openQuitDialog();
			}
		});
		stage.addActor(quitButton);

		settingsButton = new Button(
				new TextureRegionDrawable(settingsButtonTexture),
				new TextureRegionDrawable(settingsButtonPressedTexture)
		);
		settingsButton.setSize(ScreenSize.V_UNIT, ScreenSize.V_UNIT);
		settingsButton.setPosition(ScreenSize.V_UNIT / 4, ScreenSize.V_UNIT / 4);
		settingsButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.setSettingsScreen();
			}
		});
		stage.addActor(settingsButton);

		infoButton = new Button(
				new TextureRegionDrawable(infoButtonTexture),
				new TextureRegionDrawable(infoButtonPressedTexture)
		);
		infoButton.setSize(ScreenSize.V_UNIT, ScreenSize.V_UNIT);
		infoButton.setPosition(ScreenSize.V_UNIT * 3/2, ScreenSize.V_UNIT / 4);
		infoButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.setCreditsScreen();
			}
		});
		stage.addActor(infoButton);

		// The same texture is used for the up and down states, so this button shows no pressed
		// look. The same holds for leaderboard, free coins and the sign buttons.
		trophyButton = new Button(
				new TextureRegionDrawable(trophyButtonTexture),
				new TextureRegionDrawable(trophyButtonTexture)
		);
		trophyButton.setSize(ScreenSize.V_UNIT, ScreenSize.V_UNIT);
		// V_UNIT*3 - V_UNIT/4 puts the trophy 0.25u after the info button, which ends at 2.5u.
		trophyButton.setPosition(ScreenSize.V_UNIT*3 - ScreenSize.V_UNIT/4, ScreenSize.V_UNIT / 4);
		trophyButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.showAchievements();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		stage.addActor(trophyButton);

		leaderBoardButton = new Button(
				new TextureRegionDrawable(leaderboardButtonTexture),
				new TextureRegionDrawable(leaderboardButtonTexture)
		);
		leaderBoardButton.setSize(ScreenSize.V_UNIT, ScreenSize.V_UNIT);
		leaderBoardButton.setPosition(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT / 4);
		leaderBoardButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.showLeaderboard();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		stage.addActor(leaderBoardButton);

		freeCoinsButton = new Button(
				new TextureRegionDrawable(freeCoinsButtonTexture),
				new TextureRegionDrawable(freeCoinsButtonTexture)
		);
		freeCoinsButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		freeCoinsButton.setPosition(ScreenSize.WIDTH - ScreenSize.V_UNIT*4 - ScreenSize.V_UNIT/4, ScreenSize.V_UNIT / 4);
		freeCoinsButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The reward type is recorded before the ad starts. render then knows the watched
				// flag belongs to a coin reward.
				NinjaProgressTracker.getInstance().setCurrentReward(NinjaProgressTracker.COINS_REWARD);
				game.showRewardedVideoAd();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		stage.addActor(freeCoinsButton);

		signInButton = new Button(
				new TextureRegionDrawable(signInButtonTexture),
				new TextureRegionDrawable(signInButtonTexture)
		);
		signInButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		signInButton.setPosition(ScreenSize.V_UNIT / 4, signY);
		signInButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Sign-in is only attempted when online. Otherwise the player gets a toast and
				// nothing else changes.
				if (game.isOnline()) {
					game.signIn();
				} else {
					game.toast("Unable to connect to server. Please try again later.");
				}
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		stage.addActor(signInButton);

		signOutButton = new Button(
				new TextureRegionDrawable(signOutButtonTexture),
				new TextureRegionDrawable(signOutButtonTexture)
		);
		signOutButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		// Both sign buttons start in the same spot. render moves one of them off screen every
		// frame.
		signOutButton.setPosition(ScreenSize.V_UNIT / 4, signY);
		signOutButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				game.signOut();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		stage.addActor(signOutButton);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render(float delta) {
		onBackPressed();

		// The screen is cleared to opaque black before anything is drawn.
		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();

		// Only one of the sign-in/sign-out buttons is kept on screen; the other is moved off the top
		if (game.isSignedIn()) {
			// HEIGHT*2 puts the button above the visible area while it stays on the stage. This
			// runs every frame, so a change in sign-in state shows on the next frame without
			// rebuilding the buttons.
			signInButton.setY(ScreenSize.HEIGHT*2);
			signOutButton.setY(signY);
		} else {
			signInButton.setY(signY);
			signOutButton.setY(ScreenSize.HEIGHT*2);
		}

		// The speed is adjusted with this frame's delta before the background updates and draws.
		Speed.adjust(delta);
		menuBackground.update();
		menuBackground.draw(batch);

		// Both the watched flag and the coin reward type must match. A watched flag for a
		// different reward type is left set.
		if (NinjaProgressTracker.getInstance().isRewardedVideoWatched() && NinjaProgressTracker.getInstance().getCurrentReward() == NinjaProgressTracker.COINS_REWARD) {
			// Clearing the flag makes the coin refresh happen once per watched video.
			NinjaProgressTracker.getInstance().setRewardedVideoWatched(false);
			totalCoins = NinjaProgressTracker.getInstance().getTotalCoins();
		}
		// The text's x matches the free coins button's x. It is drawn at y 2u, above that button,
		// which spans 0.25u to 1.25u.
		font.draw(batch, "TOTAL COINS: " + totalCoins, ScreenSize.WIDTH - ScreenSize.V_UNIT * 4 - ScreenSize.V_UNIT / 4, ScreenSize.V_UNIT*2);

		logo.draw(batch);

		// The batch is ended before the stage draws, so the buttons appear over the background,
		// coin text and logo.
		batch.end();

		// act runs the stage's actions before draw renders the buttons.
		stage.act();
		stage.draw();
	}

	/**
	 * The navigation hook opens the same quit dialog as the quit button.
	 */
	@Override
	public void navigation() {
		game.openQuitDialog();
	}

}
