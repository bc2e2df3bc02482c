/*
 * Shows a paged, horizontally scrolling mission picker where each page is one screen width wide
 * and holds a title, an image and up to three mission buttons. The constructor loads textures,
 * then builds stage buttons whose positions depend on the pages laid out in initTextures. Arrow
 * taps set a direction flag and change stageNumber. Each render call then runs moveElements, which
 * slides the arrows and shifts every page element together until movementCounter completes a
 * scroll. Mission taps go through the level manager to the powerup screen, and the back button
 * goes to the start screen.
 */
package game.screens;

import elneZo.elements.ScreenSize;
import elneZo.sprites.GameImage;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.levels.NinjaLevelManager;
import game.support.NinjaProgressTracker;

import java.util.ArrayList;
import java.util.List;

public class NinjaMissionsScreen extends NinjaScreen {
	
	private Texture lockedTexture;
	
	private Texture forestTitle;
	private Texture castleTitle;
	private Texture factoryTitle;
	private Texture graveyardTitle;
	private Texture comingSoonTitle;
	
	/**
	 * Five entries, one per page; entry k sits at horizontal offset WIDTH * k, so only one is on
	 * screen at a time, and moveElements shifts them all together.
	 */
	List<GameImage> titles;
	private Texture forestImage;
	private Texture castleImage;
	private Texture factoryImage;
	private Texture graveyardImage;
	private Texture questionMarkImage;
	/**
	 * Parallel to titles: entry k belongs to page k and moves with it.
	 */
	List<GameImage> images;
	
	private Texture leftArrowTexture;
	private Texture leftArrowPressedTexture;
	private Texture rightArrowTexture;
	private Texture rightArrowPressedTexture;
	private Button leftArrow;
	private Button rightArrow;
	/**
	 * Direction flags set by the arrow listeners and cleared by moveElements once a scroll of ten
	 * steps ends; while one is set, the frame counter advances.
	 */
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private boolean left = false;
	private boolean right = false;
	/**
	 * Frames done in the current scroll; zero means idle, and isMovementInProgress relies on that,
	 * so it must return to zero when a scroll ends.
	 */
	private int movementCounter = 0;
	/**
	 * Index of the page currently shown, kept in 0..4 by the arrow listeners to match the five
	 * titles and images; moveElements uses it to decide which arrows should be visible.
	 */
	private int stageNumber = 0;
	private boolean movementInProgress = false;
	
	private List<Texture> buttonTextures;
	private List<Texture> buttonPressedTextures;
	private List<Button> missionButtons;
	private Texture backButtonTexture;
	private Texture backButtonPressedTexture;
	private Button backButton;

	public NinjaMissionsScreen(NinjaVsZombies game) {
		super(game);
		initTextures();
		initButtons();
		
		// The score is cleared each time this screen is built, so a run started from here begins
		// from zero.
		NinjaProgressTracker.getInstance().resetCurrentScore();
	}
	
	/**
	 * Must run before initButtons, because the buttons are built from buttonTextures,
	 * buttonPressedTextures, lockedTexture and the arrow and back textures loaded here.
	 */
	public void initTextures(){
		ResourceManager rm = ResourceManager.getInstance();
		background = rm.getTexture("backgrounds/background.jpg");
		titles = new ArrayList();
		images = new ArrayList();
		// Titles are 4 V_UNIT wide and centred: x = WIDTH/2 - 2 * V_UNIT, plus WIDTH per page,
		// near the top at HEIGHT - 2 * V_UNIT.
		titles.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2,
				ScreenSize.HEIGHT - ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 4,
				ScreenSize.V_UNIT,
				rm.getTexture("gui/factory title.png")));
		titles.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 + ScreenSize.WIDTH,
				ScreenSize.HEIGHT - ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 4,
				ScreenSize.V_UNIT,
				rm.getTexture("gui/graveyard title.png")));
		titles.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 + ScreenSize.WIDTH * 2,
				ScreenSize.HEIGHT - ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 4,
				ScreenSize.V_UNIT,
				rm.getTexture("gui/dungeon title.png")));
		titles.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 + ScreenSize.WIDTH * 3,
				ScreenSize.HEIGHT - ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 4,
				ScreenSize.V_UNIT,
				rm.getTexture("gui/forest title.png")));
		titles.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 + ScreenSize.WIDTH * 4,
				ScreenSize.HEIGHT - ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 4,
				ScreenSize.V_UNIT,
				rm.getTexture("gui/coming soon title.png")));
		
		// Images are 2 by 2 V_UNIT, centred horizontally at WIDTH/2 - V_UNIT, plus WIDTH per page,
		// one V_UNIT above the bottom.
		images.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT,
				ScreenSize.V_UNIT,
				ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 2,
				rm.getTexture("gui/factory image.png")));
		images.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT + ScreenSize.WIDTH,
				ScreenSize.V_UNIT,
				ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 2,
				rm.getTexture("gui/graveyard image.png")));
		images.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT + ScreenSize.WIDTH * 2,
				ScreenSize.V_UNIT,
				ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 2,
				rm.getTexture("gui/castle image.png")));
		images.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT + ScreenSize.WIDTH * 3,
				ScreenSize.V_UNIT,
				ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 2,
				rm.getTexture("gui/forest image.png")));
		images.add(new GameImage(
				(ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT + ScreenSize.WIDTH * 4,
				ScreenSize.V_UNIT,
				ScreenSize.V_UNIT * 2,
				ScreenSize.V_UNIT * 2,
				rm.getTexture("gui/question mark image.png")));
		
		leftArrowTexture = rm.getTexture("gui/arrow left.png");
		leftArrowPressedTexture = rm.getTexture("gui/arrow left pressed.png");
		rightArrowTexture = rm.getTexture("gui/arrow right.png");
		rightArrowPressedTexture = rm.getTexture("gui/arrow right pressed.png");
		
		buttonTextures = new ArrayList();
		buttonPressedTextures = new ArrayList();
		// Mission textures are loaded for levels 1..NUMBER_OF_LEVELS and stored at index i - 1,
		// the same index initButtons reads.
		for(int i = 1; i <= NinjaLevelManager.NUMBER_OF_LEVELS; i++){
			buttonTextures.add(ResourceManager.getInstance().getTexture("gui/mission " + i + ".png"));
			buttonPressedTextures.add(ResourceManager.getInstance().getTexture("gui/mission " + i + " pressed.png"));
		}
		backButtonTexture = rm.getTexture("gui/back.png");
		backButtonPressedTexture = rm.getTexture("gui/back pressed.png");
		
		lockedTexture = rm.getTexture("gui/locked.png");
	}
	
	/**
	 * Builds one stage button per level and then the back and arrow buttons, all added to the
	 * inherited stage so it draws them and routes touches to them.
	 */
	public void initButtons(){
		missionButtons = new ArrayList();
		for(int i = 1; i <= NinjaLevelManager.NUMBER_OF_LEVELS; i++){
			Button btn = null;
			// A level beyond the tracker's max index gets the locked texture for both states, so
			// pressing it shows no change. The lock is read once here and checked again on touch.
			if(NinjaProgressTracker.getInstance().getMaxLevelIndex() < i)
				btn = new Button(new TextureRegionDrawable(lockedTexture), new TextureRegionDrawable(lockedTexture));
			else
				btn = new Button(new TextureRegionDrawable(buttonTextures.get(i - 1)), new TextureRegionDrawable(buttonPressedTextures.get(i - 1)));
			btn.setSize(ScreenSize.V_UNIT, ScreenSize.V_UNIT);
			
			// Levels fill pages three at a time, and i % 3 chooses the slot: 1 is left at centre -
			// 2.5 V_UNIT, 2 is middle at centre - 0.5 V_UNIT, and 0 is right at centre + 1.5
			// V_UNIT, leaving one V_UNIT gap between buttons. For example, i = 5 gives 5 % 3 = 2,
			// so the button goes in the middle slot of page 1 at x = WIDTH/2 - V_UNIT/2 + WIDTH.
			if(1 <= i && i <= 3){
				switch(i % 3){
				case 1:
					btn.setPosition((ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2), (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 2:
					btn.setPosition((ScreenSize.WIDTH / 2) - (ScreenSize.V_UNIT / 2), (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 0:
					btn.setPosition((ScreenSize.WIDTH / 2) + ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2), (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				}
			}
			else if(4 <= i && i <= 6){
				switch(i % 3){
				case 1:
					btn.setPosition((ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 2:
					btn.setPosition((ScreenSize.WIDTH / 2) - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 0:
					btn.setPosition((ScreenSize.WIDTH / 2) + ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				}
			}
			else if(7 <= i && i <= 9){
				switch(i % 3){
				case 1:
					btn.setPosition((ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 2, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 2:
					btn.setPosition((ScreenSize.WIDTH / 2) - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 2, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 0:
					btn.setPosition((ScreenSize.WIDTH / 2) + ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 2, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				}
			}
			else{
				switch(i % 3){
				case 1:
					btn.setPosition((ScreenSize.WIDTH / 2) - ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 3, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 2:
					btn.setPosition((ScreenSize.WIDTH / 2) - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 3, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				case 0:
					btn.setPosition((ScreenSize.WIDTH / 2) + ScreenSize.V_UNIT * 2 - (ScreenSize.V_UNIT / 2) + ScreenSize.WIDTH * 3, (ScreenSize.HEIGHT / 2) - (ScreenSize.V_UNIT / 2));
					break;
				}
			}
			
			// The loop variable is copied into a final local so the listener can capture it.
			final int btnNumber = i;
			btn.addListener(new InputListener() {
				// Returning true from touchDown claims the touch, which is what makes scene2d
				// deliver the later touchUp.
				public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
					return true;
              	}
              	public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
              		// Repeats the lock test at touch time, so a locked button never starts a
              		// level.
              		if(NinjaProgressTracker.getInstance().getMaxLevelIndex() < btnNumber)
              			return;
              		// Taps during a scroll are ignored, so a button passing under the finger
              		// cannot start a mission.
              		if(!isMovementInProgress()){
              			NinjaLevelManager.getInstance().setCurrentLevelIndex(btnNumber);
              			game.setPowerupScreen();
              		}
              	}
            });
			stage.addActor(btn);
			missionButtons.add(btn);
		}
		backButton = new Button(new TextureRegionDrawable(backButtonTexture), new TextureRegionDrawable(backButtonPressedTexture));
		backButton.setSize(ScreenSize.WIDTH / 12, ScreenSize.WIDTH / 12);
		backButton.setPosition(ScreenSize.V_UNIT / 2, ScreenSize.V_UNIT / 2);
		backButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
				navigation();
			}
		});
		stage.addActor(backButton);
		
		leftArrow = new Button(new TextureRegionDrawable(leftArrowTexture), new TextureRegionDrawable(leftArrowPressedTexture));
		leftArrow.setSize(ScreenSize.WIDTH / 12, ScreenSize.WIDTH / 12);
		// The left arrow starts at -2.5 V_UNIT, off screen, because the first page has nothing to
		// its left. moveElements slides it in once stageNumber leaves 0.
		leftArrow.setPosition((-5 * ScreenSize.V_UNIT) / 2, (ScreenSize.HEIGHT / 2) - ScreenSize.V_UNIT);
		leftArrow.addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
				if(!NinjaMissionsScreen.this.isMovementInProgress()){
					NinjaMissionsScreen.this.leftPressed = true;
					// The flag is set before the bounds check, so a tap at stage 0 still scrolls
					// even though stageNumber stays at 0.
					if(NinjaMissionsScreen.this.stageNumber > 0)
						NinjaMissionsScreen.this.stageNumber--;
				}
			}
		});
		stage.addActor(leftArrow);
		
		rightArrow = new Button(new TextureRegionDrawable(rightArrowTexture), new TextureRegionDrawable(rightArrowPressedTexture));
		rightArrow.setSize(ScreenSize.WIDTH / 12, ScreenSize.WIDTH / 12);
		// The right arrow starts on screen at WIDTH - 2.5 V_UNIT, which is the resting x that
		// moveElements restores for stages 1 to 3.
		rightArrow.setPosition(ScreenSize.WIDTH - (5 * ScreenSize.V_UNIT) / 2, (ScreenSize.HEIGHT / 2) - ScreenSize.V_UNIT);
		rightArrow.addListener(new InputListener() {
			public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int pointer, int button) {
				if(!NinjaMissionsScreen.this.isMovementInProgress()){
					NinjaMissionsScreen.this.rightPressed = true;
					// The upper bound of 4 matches the last page, the fifth title and image.
					if(NinjaMissionsScreen.this.stageNumber < 4)
						NinjaMissionsScreen.this.stageNumber++;
				}
			}
		});
		stage.addActor(rightArrow);
	}
	
	/**
	 * Draws every title and image, including off-screen ones; their x offsets alone decide what is
	 * visible.
	 */
	public void drawAdditionalMenuElements(SpriteBatch batch) {
		for(GameImage title : titles)
			title.draw(batch);
		for(GameImage image : images)
			image.draw(batch);
	}
	
	/**
	 * Only the counter is checked, so a flag set by a tap earlier in the same frame does not yet
	 * count as movement.
	 */
	private boolean isMovementInProgress(){
		if(movementCounter == 0)
			return false;
		return true;
	}
	
	// Slides the arrows in or out for the current stage and scrolls the pages over ten frames
	private void moveElements(){
		// Arrows move half a V_UNIT per frame toward their target x. At stage 0 only the left
		// arrow is moved, and at stage 4 only the right one, so the other arrow keeps its last
		// position.
		if(stageNumber == 0 && leftArrow.getX() > (-5 * ScreenSize.V_UNIT) / 2)
			leftArrow.setX(leftArrow.getX() - ScreenSize.V_UNIT / 2);
		if(stageNumber > 0 && stageNumber < 4){
			if(leftArrow.getX() < ScreenSize.V_UNIT / 2)
				leftArrow.setX(leftArrow.getX() + ScreenSize.V_UNIT / 2);
			if(rightArrow.getX() > ScreenSize.WIDTH - (5 * ScreenSize.V_UNIT) / 2)
				rightArrow.setX(rightArrow.getX() - ScreenSize.V_UNIT / 2);
		}
		else if(stageNumber == 4 && rightArrow.getX() < ScreenSize.WIDTH + ScreenSize.V_UNIT / 2)
			rightArrow.setX(rightArrow.getX() + ScreenSize.V_UNIT / 2);
		
		// The pages were laid out WIDTH apart, so a scroll lands exactly on a page only if 10 *
		// H_UNIT equals WIDTH.
		if(leftPressed){
			if(movementCounter < 10){
				for(Button btn : missionButtons)
					btn.setX(btn.getX() + ScreenSize.H_UNIT);
				for(GameImage title : titles)
					title.setX(title.getX() + ScreenSize.H_UNIT);
				for(GameImage image : images)
					image.setX(image.getX() + ScreenSize.H_UNIT);
				movementCounter++;
			}
			else{
				// The reset happens on the call after the tenth step, so a scroll takes eleven
				// render calls and taps stay blocked until that reset.
				leftPressed = false;
				movementCounter = 0;
			}
		}
		if(rightPressed){
			if(movementCounter < 10){
				for(Button btn : missionButtons)
					btn.setX(btn.getX() - ScreenSize.H_UNIT);
				for(GameImage title : titles)
					title.setX(title.getX() - ScreenSize.H_UNIT);
				for(GameImage image : images)
					image.setX(image.getX() - ScreenSize.H_UNIT);
				movementCounter++;
			}
			else{
				rightPressed = false;
				movementCounter = 0;
			}
		}
	}
	
	@Override
	public void render(float delta) {
		// The inherited back check runs first, before anything is drawn this frame.
		onBackPressed();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Positions are updated before drawing so this frame shows the moved elements.
		moveElements();
		
		batch.begin();
		batch.draw(background, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);

		drawAdditionalMenuElements(batch);
		
		batch.end();

		// The stage is drawn after batch.end, so the buttons appear above the background, titles
		// and images.
		stage.act();
		stage.draw();
	}

	@Override
	public void navigation() {
		game.setStartScreen();
	}
}
