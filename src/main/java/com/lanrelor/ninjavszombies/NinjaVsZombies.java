/*
 * Runs the game's lifecycle: it derives shared screen units from the display and shows a splash
 * screen. It then loads music and sounds on a background thread and posts fonts, dialogs, optional
 * silent sign-in and the start screen back to the render thread. Every screen switch disposes the
 * current stage and builds a new camera, viewport and stage before constructing the next screen,
 * so screens and dialogs work against whichever stage is current. The pause and continue dialogs
 * act on the last gameplay screen created. Platform services such as sign-in, ads, leaderboards
 * and toasts are handed to the injected global handler.
 */
package com.lanrelor.ninjavszombies;

import elneZo.elements.ScreenSize;
import elneZo.elements.Speed;
import elneZo.screens.GameScreen;
import elneZo.sound.SoundManager;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import game.screens.NinjaCreditsScreen;
import game.screens.NinjaDialog;
import game.screens.NinjaGameplayScreen;
import game.screens.NinjaMissionsScreen;
import game.screens.NinjaPowerupScreen;
import game.screens.NinjaScoreScreen;
import game.screens.NinjaSettingsScreen;
import game.screens.NinjaSplashScreen;
import game.screens.NinjaStartScreen;
import game.support.NinjaProgressTracker;

public class NinjaVsZombies extends Game implements ApplicationListener, InputProcessor {
	
	private SpriteBatch batch;
	private Camera camera;
	private Viewport viewport;
	private Stage stage; 
	/**
	 * Set by createStage and cleared by disposeStage, so the stage is disposed at most once and
	 * the first recreateStage, when no stage exists yet, skips disposal.
	 */
	private boolean stageExists;
	private Skin skin;
	
	private GlobalHandler globalHandler;
	
	private SoundManager soundManager;
	private FreeTypeFontGenerator fontGenerator;
	
	private BitmapFont font;
	
	private GameScreen startScreen;
	private GameScreen powerUpScreen;
	/**
	 * Latest gameplay screen; the pause and continue dialog handlers cast it to
	 * NinjaGameplayScreen, so it must be set before either dialog is answered.
	 */
	private GameScreen gameplayScreen;
	private GameScreen missionsScreen;
	private GameScreen scoreScreen;
	
	private Dialog pauseDialog;
	/**
	 * Each open flag is set when its dialog is shown and cleared in that dialog's result handler,
	 * which guards against showing a dialog twice.
	 */
	private boolean pauseDialogOpened = false;
	
	private Dialog quitDialog;
	private boolean quitDialogOpened = false;
	
	private Dialog continueDialog;
	private boolean continueDialogOpened = false;
	
	/**
	 * The global handler supplies the platform services that the delegating methods further down
	 * forward to.
	 */
	public NinjaVsZombies(GlobalHandler globalHandler){
		this.globalHandler = globalHandler;
	}

	@Override
	public void create() {
		 
		//screen size initialization
		ScreenSize.WIDTH = Gdx.graphics.getWidth();
		ScreenSize.HEIGHT = Gdx.graphics.getHeight();
		// The display is split into tenths; a 1080 by 1920 display gives H_UNIT 108 and V_UNIT
		// 192.
		ScreenSize.H_UNIT = ScreenSize.WIDTH / 10;
		ScreenSize.V_UNIT = ScreenSize.HEIGHT / 10;
		
		//speed initialization
		Speed.H = ScreenSize.H_UNIT / 10;
		// Speeds are a tenth of each unit, that is a hundredth of the screen dimension.
		Speed.V = ScreenSize.V_UNIT / 10;
		
		//rendering
		batch = new SpriteBatch();
		
		//initial screen
		setSplashScreen();
		
		//user interface
		skin = new Skin(Gdx.files.internal("skin/neon-ui.json"));
	
		//input
		Gdx.input.setInputProcessor(this);
		// Catching the back key stops the system from handling it directly, so it reaches the game
		// as a key event instead.
		Gdx.input.setCatchBackKey(true);
		
		//sound
		new Thread(new Runnable() {
			public void run() {
				// Sound loading runs off the render thread so the splash screen keeps drawing
				// while music and sounds load.
				loadSound();
				//font and preferences need an OpenGL context
				Gdx.app.postRunnable(new Runnable() {
					public void run() {
						// Fonts come first because the three dialogs read the font field when they
						// are built.
						createFont();
						createQuitDialog();
						createPauseDialog();
						createContinueDialog();
						// Silent sign-in is tried unless the progress tracker records that the
						// player declined sign-in.
						if(!NinjaProgressTracker.getInstance().isSignInDeclined())
							signInSilently();
						// The start screen replaces the splash screen only after fonts and dialogs
						// exist.
						setStartScreen();
					}
				});
			}
		}).start();
	}
	
	private void loadSound(){
		//ready music
        soundManager = SoundManager.getInstance();
        soundManager.setPrefsName("Ninja Preferences");
        
        // Music paths must be registered before createGameplayMusic builds the music, and volumes
        // are set before playback starts.
        soundManager.addGameplayMusicPath("music/Enemy Spotted.mp3");
        soundManager.addGameplayMusicPath("music/Alert Outsider.mp3");
        soundManager.addGameplayMusicPath("music/Heart of Machine.mp3");
        soundManager.addGameplayMusicPath("music/Undead Cyborg.mp3");
        soundManager.addGameplayMusicPath("music/Act of War.mp3");
        soundManager.addGameplayMusicPath("music/action.ogg");
        
        soundManager.createGameplayMusic();
        soundManager.setVolumes();
        soundManager.playGameplayMusic();
        
        //sound played during the gameplay
        soundManager.addSound("sword", "sounds/sword.wav");
        soundManager.addSound("knife", "sounds/knife.wav");
        soundManager.addSound("slash 1", "sounds/slash 1.mp3");
        soundManager.addSound("slash 2", "sounds/slash 2.mp3");
        soundManager.addSound("coin", "sounds/coin.mp3");
        soundManager.addSound("zombie 1", "sounds/zombie 1.wav");
        soundManager.addSound("zombie 2", "sounds/zombie 2.wav");
        soundManager.addSound("zombie 3", "sounds/zombie 3.wav");
        soundManager.addSound("explosion", "sounds/explosion.mp3");
	}
	
	protected void createFont(){
		//font creation
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/KOMTIT__.ttf"));
        
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        // Sizes are integer pixel heights from the screen units; with V_UNIT 192 and H_UNIT 108
        // the five fonts are 96, 384, 36, 288 and 153 pixels.
        parameter.size = ScreenSize.V_UNIT / 2;
        parameter.color = Color.LIME;
        BitmapFont smallFont  = fontGenerator.generateFont(parameter);
        
        parameter = new FreeTypeFontParameter();
        parameter.size = ScreenSize.V_UNIT * 2;
        parameter.color = Color.LIME;
        BitmapFont largeFont  = fontGenerator.generateFont(parameter);
        
        parameter = new FreeTypeFontParameter();
        parameter.size = ScreenSize.H_UNIT / 3;
        parameter.color = Color.LIME;
        BitmapFont mediumFont  = fontGenerator.generateFont(parameter);
        
        parameter = new FreeTypeFontParameter();
        parameter.size = ScreenSize.V_UNIT * 3 / 2;
        parameter.color = Color.LIME;
        parameter.borderColor = Color.BLACK;
        // Border is a twelfth of the size, 288 / 12 = 24 pixels in that example, computed in
        // integer arithmetic before it is stored.
        parameter.borderWidth = parameter.size / 12;
        BitmapFont largeFontBorder  = fontGenerator.generateFont(parameter);
        
        parameter = new FreeTypeFontParameter();
        parameter.size = ScreenSize.V_UNIT * 8 / 10;
        parameter.color = Color.LIME;
        parameter.borderColor = Color.BLACK;
        // A heavier border at a sixth of the size: 153 / 6 = 25 pixels.
        parameter.borderWidth = parameter.size / 6;
        BitmapFont smallFontBorder  = fontGenerator.generateFont(parameter);
        
        //add font to the resource manager
		ResourceManager resourceManager = ResourceManager.getInstance();
        resourceManager.addFont(smallFont);
        resourceManager.addFont(largeFont);
        resourceManager.addFont(mediumFont);
        resourceManager.addFont(largeFontBorder);
        resourceManager.addFont(smallFontBorder);
        
        // The small font is kept for the dialogs built next.
        font = smallFont;
        // The generated fonts keep their own textures, so the generator is no longer needed.
        fontGenerator.dispose();
	}
	
	private void createQuitDialog(){
		//dialog
    	quitDialog = new NinjaDialog("", font) {
			// Receives the value paired with the pressed button, true for yes and false for no;
			// the flag is cleared first so the dialog can be opened again either way.
			public void result(Object obj) {
				quitDialogOpened = false;
				if((boolean)obj){
					// The exit lifecycle releases game and manager resources through dispose().
					Gdx.app.exit();
				}
			}  
		};
    	quitDialog.text("QUIT THE GAME?");
    	// Each button takes an up drawable and a pressed drawable, both loaded through the
    	// resource manager.
    	Button yesButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/yesDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/yesDialogButton pressed.png"))));
    	Button noButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/noDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/noDialogButton pressed.png"))));
		// These booleans are the objects that result receives.
		quitDialog.button(yesButton,true);
		quitDialog.button(noButton,false);
	}
	
	private void createPauseDialog(){
		//dialog
    	pauseDialog = new NinjaDialog("", font) {
			public void result(Object obj) {
				pauseDialogOpened = false;
				// True resumes the gameplay screen; false pushes accomplishments before leaving
				// for the start screen, which also resets power-ups.
				if((boolean)obj)
					((NinjaGameplayScreen)gameplayScreen).setPause(false);
				else{
					pushAccomplishments();
					setStartScreen();
				}
			}  
		};
    	pauseDialog.text("PAUSED");
    	Button resumeButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/resumeDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/resumeDialogButton pressed.png"))));
    	Button mainMenuButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/mainMenuDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/mainMenuDialogButton pressed.png"))));
		pauseDialog.button(resumeButton,true);
		pauseDialog.button(mainMenuButton,false);
	}
	
	private void createContinueDialog(){
		//dialog
    	continueDialog = new NinjaDialog("", font) {
			public void result(Object obj) {
				continueDialogOpened = false;
				// Continuing clears game over on the current level, records resurrection as the
				// pending reward and shows a rewarded video; declining opens the score screen with
				// earnedCoins false.
				if((boolean)obj){
					((NinjaGameplayScreen)gameplayScreen).getCurrentLevel().setGameOver(false);
					NinjaProgressTracker.getInstance().setCurrentReward(NinjaProgressTracker.RESSURECTION_REWARD);
					showRewardedVideoAd();
				}
				else
					setScoreScreen(false);
			}  
		};
    	continueDialog.text("CONTINUE?");
    	Button continueButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/continueDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/continueDialogButton pressed.png"))));
    	Button noButton = new Button(new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/noDialogButton.png"))),
    		new TextureRegionDrawable(new TextureRegion(ResourceManager.getInstance().getTexture("gui/noDialogButton pressed.png"))));
    	continueDialog.button(continueButton,true);
    	continueDialog.button(noButton,false);
	}
	
	@Override
	public void render() {		
		super.render();
	}
	
	@Override
	public void dispose() {
		// Game.dispose hides the current screen, and only after that are the shared resource and
		// sound managers, the batch, the skins and the stage released.
		super.dispose();
		ResourceManager.getInstance().dispose();
		SoundManager.getInstance().dispose();
		batch.dispose();
		skin.dispose();
		// A dialog is still null if disposal happens before the posted setup or a lazy open has
		// built it, hence the check.
		for(Dialog dialog : new Dialog[] {quitDialog, pauseDialog, continueDialog})
			if(dialog != null)
				dialog.getSkin().dispose();
		// Last, the stage the dialogs were shown on is disposed if one exists.
		disposeStage();
	}

	public SpriteBatch getBatch() {
		return batch;
	}
	
	public Camera getCamera() {
		return camera;
	}

	public Viewport getViewport() {
		return viewport;
	}

	public Stage getStage() {
		return stage;
	}
	
	public Skin getSkin() {
		return skin;
	}
	
	private void createStage(){
		// A new camera and a stretch viewport sized to the full screen are built with every stage,
		// so getCamera and getViewport return new objects after each screen switch.
		camera = new OrthographicCamera();
		viewport = new StretchViewport(ScreenSize.WIDTH, ScreenSize.HEIGHT, camera);
		stage = new Stage(viewport);
		stageExists = true;
	}
	
	private void disposeStage(){
		if(stageExists){
			stage.dispose();
			stageExists = false;
		}
	}
	
	private void recreateStage(){
		// Every screen setter calls this first, so while the next screen is constructed getStage
		// already returns the fresh stage.
		disposeStage();
		createStage();
	}
	
	public void setSplashScreen(){
		recreateStage();
		setScreen(new NinjaSplashScreen(this));
	}
	
	public void setStartScreen(){
		// Start, power-up and score screens reset power-ups; missions, gameplay, settings and
		// credits screens do not.
		NinjaProgressTracker.getInstance().resetPowerUps();
		recreateStage();
		setScreen(new NinjaStartScreen(this));
	}
	
	public void setMissionsScreen(){
		recreateStage();
		missionsScreen = new NinjaMissionsScreen(this);
		setScreen(missionsScreen);
	}
	
	public void setPowerupScreen(){
		NinjaProgressTracker.getInstance().resetPowerUps();
		recreateStage();
		powerUpScreen = new NinjaPowerupScreen(this);
		setScreen(powerUpScreen);
	}
	
	public void setGameplayScreen(){
		recreateStage();
		// Stored because the pause and continue dialogs act on this instance.
		gameplayScreen = new NinjaGameplayScreen(this);
		setScreen(gameplayScreen);
	}
	
	public void setScoreScreen(boolean earnedCoins){
		NinjaProgressTracker.getInstance().resetPowerUps();
		recreateStage();
		scoreScreen = new NinjaScoreScreen(this, earnedCoins);
		setScreen(scoreScreen);
	}
	
	public void setSettingsScreen(){
		recreateStage();
		setScreen(new NinjaSettingsScreen(this));
	}

	public void setCreditsScreen(){
		recreateStage();
		setScreen(new NinjaCreditsScreen(this));
	}
	
	public void openPauseDialog(){
		// Pause and continue share this guard, so neither opens while the other is showing.
		if(pauseDialogOpened || continueDialogOpened)
			return;
		pauseDialogOpened = true;
		
		// Built here if the posted setup in create has not run yet.
		if(pauseDialog == null)
			createPauseDialog();
		
		// Shown on the current stage, which is replaced at the next screen switch.
		pauseDialog.show(stage);
	}
	
	public void openContinueDialog(){
		if(pauseDialogOpened || continueDialogOpened)
			return;
		continueDialogOpened = true;
		
		if(continueDialog == null)
			createContinueDialog();
		
		continueDialog.show(stage);
	}
	
	public void openQuitDialog(){
		// Checked only against itself, so the quit dialog can appear over pause or continue.
		if(quitDialogOpened)
			return;
		quitDialogOpened = true;
		
		if(quitDialog == null)
			createQuitDialog();
		
		quitDialog.show(stage);
	}
	
	/**
	 * This and the methods below forward straight to the global handler, returning its result
	 * where there is one.
	 */
	public void showInterstitialAd(){
		globalHandler.showInterstitialAd();
	}
	
	public void showRewardedVideoAd(){
		globalHandler.showRewardedVideoAd();
	}
	
	public void loadRewardedVideoAd(){
		globalHandler.loadRewardedVideoAd();
	}
	
	public void signIn(){
		globalHandler.signIn();
	}
	
	public void signInSilently(){
		globalHandler.signInSilently();
	}
	
	public void signOut(){
		globalHandler.signOut();
	}
	
	public boolean isSignedIn(){
		return globalHandler.isSignedIn();
	}
	
	public void showAchievements(){
		globalHandler.showAchievements();
	}
	
	public void pushAccomplishments(){
		globalHandler.pushAccomplishments();
	}
	
	public void showLeaderboard(){
		globalHandler.showLeaderboard();
	}
	
	public boolean isOnline(){
		return globalHandler.isOnline();
	}
	
	public void toast(String message){
		globalHandler.toast(message);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

}
