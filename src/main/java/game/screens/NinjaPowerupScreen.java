/*
 * Runs a shop screen where the player spends coins on four power-ups before a mission. A working
 * coin total is read from the progress tracker at construction, and each power-up button toggles a
 * selection flag, taking or refunding the fixed price from that working total only. Pressing start
 * writes the total and the four flags back to the tracker and switches to gameplay on release.
 * Back leaves without writing anything. Each frame, render draws the background, highlights,
 * labels and coin total through the batch, then the stage buttons on top, and polls the tracker
 * for a finished coin reward video.
 */
package game.screens;

import elneZo.elements.ScreenSize;
import elneZo.sprites.GameImage;
import elneZo.support.ResourceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lanrelor.ninjavszombies.NinjaVsZombies;

import game.support.NinjaProgressTracker;

public class NinjaPowerupScreen extends NinjaScreen {
	/**
	 * Cost of each power-up in coins. The same amount is refunded when a selection is undone.
	 */
	private static final int PRICE = 50;
	
	private BitmapFont font;
	private FreeTypeFontGenerator fontGenerator;
	private Texture powerUps;
	private Texture attackPowerTexture;
	private Texture shieldPowerTexture;
	private Texture moreStaminaTexture;
	private Texture moreKnivesTexture;
	private Texture yellow;
	private Texture backButtonTexture;
	private Texture freeCoinsTexture;
	private Texture backButtonPressedTexture;
	private Texture startTexture;
	private Texture startPressedTexture;
	/**
	 * A flag being true means PRICE has already been taken from totalCoins for that power-up, so
	 * each flag and the total must change together.
	 */
	private boolean attackPressed=false,shieldPressed=false,staminaPressed=false,knivesPressed=false;
	private Button backButton,freeCoinsButton,startButton;
	/**
	 * Yellow highlight images, drawn only behind the selected power-up buttons.
	 */
	private GameImage attackY,shieldY,staminaY,knivesY;
	/**
	 * Working balance shown on screen. It can differ from the tracker's stored total until start
	 * is pressed.
	 */
	private int totalCoins;
	
	private Button attackPower,shieldPower,moreStamina,moreKnives;

	
	public NinjaPowerupScreen(NinjaVsZombies game) {
		super(game);
		initFont();
		initTextures();
		initButtons();
		// initAdditionalItems reads the button positions, so it must run after initButtons.
		initAdditionalItems();
		totalCoins=NinjaProgressTracker.getInstance().getTotalCoins();
	}
	
	private void initFont() {
		font = ResourceManager.getInstance().getFont(0);
	}
	
	private void initTextures() {
		ResourceManager resourceManager = ResourceManager.getInstance();
		background = resourceManager.getTexture("backgrounds/background.jpg");
		powerUps = resourceManager.getTexture("gui/power-ups.png");
		attackPowerTexture = resourceManager.getTexture("gui/attackPower.png");
		shieldPowerTexture = resourceManager.getTexture("gui/shieldPower.png");
		moreStaminaTexture = resourceManager.getTexture("gui/moreStamina.png");
		moreKnivesTexture = resourceManager.getTexture("gui/moreKnives.png");
		
		yellow = resourceManager.getTexture("gui/yellow.png");
		backButtonTexture = resourceManager.getTexture("gui/back.png");
		backButtonPressedTexture = resourceManager.getTexture("gui/back pressed.png");
		freeCoinsTexture=ResourceManager.getInstance().getTexture("gui/freeCoinsButton.png");
		startTexture=resourceManager.getTexture("gui/startButton.png");
		startPressedTexture=resourceManager.getTexture("gui/startButton pressed.png");
	}
	
	private void initButtons() {	
		
		// Power-up buttons are squares two vertical units wide, centred on the 1/8, 3/8, 5/8 and
		// 7/8 points of the width at one shared height. For example, with WIDTH 800 and V_UNIT 40,
		// sizeButton is 80 and the attack button's left edge is 100-40=60.
		int sizeButton=ScreenSize.V_UNIT * 2;
		attackPower= new Button(new TextureRegionDrawable(attackPowerTexture),new TextureRegionDrawable(attackPowerTexture));
		attackPower.setSize(sizeButton, sizeButton);
		attackPower.setPosition(ScreenSize.WIDTH/8-sizeButton/2, ScreenSize.V_UNIT*11/2);
		
		attackPower.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A first tap buys only if affordable, and a second tap refunds. With 120 coins:
				// attack leaves 70, shield leaves 20, then stamina fails (20-50 < 0) and stays
				// unselected at 20, and tapping attack again restores 70.
				if(attackPressed==false) {
					if(removeAndCheckCoins(PRICE)==true) {
						attackPressed=true;
					}
				}
				else {
					totalCoins=totalCoins+PRICE;
					attackPressed=false;
				}
				// Returning true claims the touch, so scene2d delivers the later touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
			
		});
		
		
		stage.addActor(attackPower);
		
		
		shieldPower= new Button(new TextureRegionDrawable(shieldPowerTexture),new TextureRegionDrawable(shieldPowerTexture));
		shieldPower.setSize(sizeButton, sizeButton);
		shieldPower.setPosition(ScreenSize.WIDTH*3/8-sizeButton/2, ScreenSize.V_UNIT*11/2);
		
		shieldPower.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(shieldPressed==false) {
					if(removeAndCheckCoins(PRICE)==true) {
						shieldPressed=true;
					}
				}
				else {
					totalCoins=totalCoins+PRICE;
					shieldPressed=false;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
			
		});
		
		
		stage.addActor(shieldPower);
		
		
		moreStamina= new Button(new TextureRegionDrawable(moreStaminaTexture),new TextureRegionDrawable(moreStaminaTexture));
		moreStamina.setSize(sizeButton, sizeButton);
		moreStamina.setPosition(ScreenSize.WIDTH*5/8-sizeButton/2, ScreenSize.V_UNIT*11/2);
		
		moreStamina.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(staminaPressed==false) {
					if(removeAndCheckCoins(PRICE)==true) {
						staminaPressed=true;
					}
				}
				else {
					totalCoins=totalCoins+PRICE;
					staminaPressed=false;
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
			
		});
		
		
		stage.addActor(moreStamina);
		
		
		
		
moreKnives= new Button(new TextureRegionDrawable(moreKnivesTexture),new TextureRegionDrawable(moreKnivesTexture));
moreKnives.setSize(sizeButton, sizeButton);
moreKnives.setPosition(ScreenSize.WIDTH*7/8-sizeButton/2, ScreenSize.V_UNIT*11/2);

moreKnives.addListener(new InputListener(){

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(knivesPressed==false) {
			if(removeAndCheckCoins(PRICE)==true) {
				knivesPressed=true;
			}
		}
		else {
			totalCoins=totalCoins+PRICE;
			knivesPressed=false;
		}
		return true;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	}
	
});


stage.addActor(moreKnives);
		
		backButton = new Button(new TextureRegionDrawable(backButtonTexture), new TextureRegionDrawable(backButtonPressedTexture));
		backButton.setSize(ScreenSize.WIDTH/12, ScreenSize.WIDTH/12);
		backButton.setPosition(ScreenSize.V_UNIT/2, ScreenSize.V_UNIT/2);
		backButton.addListener(new InputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Leaving here does not update the tracker, so coins deducted on this screen are
				// not stored.
				navigation();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
		stage.addActor(backButton);
		
		freeCoinsButton=new Button(new TextureRegionDrawable(freeCoinsTexture),new TextureRegionDrawable(freeCoinsTexture));
		freeCoinsButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		// The free coins and start buttons are each four units wide and sit on either side of the
		// centre with a two-unit gap between them.
		freeCoinsButton.setPosition(ScreenSize.WIDTH/2-ScreenSize.V_UNIT*5, ScreenSize.V_UNIT);
		
		freeCoinsButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The reward type is set before the video is shown, because the poll in
				// drawAdditionalMenuElements acts only when it equals COINS_REWARD.
				NinjaProgressTracker.getInstance().setCurrentReward(NinjaProgressTracker.COINS_REWARD);
				game.showRewardedVideoAd();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
		});
		
		stage.addActor(freeCoinsButton);
		
		
		
startButton=new Button(new TextureRegionDrawable(startTexture),new TextureRegionDrawable(startPressedTexture));
startButton.setSize(ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
startButton.setPosition(ScreenSize.WIDTH/2+ScreenSize.V_UNIT, ScreenSize.V_UNIT);

startButton.addListener(new InputListener() {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Coins and flags are written to the tracker on touchDown, and the screen switch waits
			// for touchUp.
			buyPowerUps();
			setPowerUps();
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			game.setGameplayScreen();
		}
		
	});

stage.addActor(startButton);
	}
	
	/**
	 * Deducts the price only when the result stays at zero or above; on failure totalCoins is left
	 * unchanged. A balance of exactly 50 buys one power-up and leaves 0.
	 */
	private boolean removeAndCheckCoins(int price) {
		int auxTotal = totalCoins-price;
		if (auxTotal<0) {
			return false;
		}
		totalCoins=auxTotal;
		return true;
	}
	
	private void buyPowerUps() {
		NinjaProgressTracker.getInstance().setTotalCoins(totalCoins);
	}
	
	private void initAdditionalItems(){
		// Each highlight is a quarter unit larger than its two-unit button and shifted an eighth
		// of a unit left and down, so it frames the button with an eighth-unit border. With V_UNIT
		// 40 it is a 90 square starting 5 left of and below the 80 button. V_UNIT/8 truncates when
		// V_UNIT is not a multiple of 8.
		attackY=new GameImage((int)attackPower.getX()-ScreenSize.V_UNIT/8,(int) attackPower.getY()-ScreenSize.V_UNIT/8,ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,
				ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,yellow);
		shieldY=new GameImage((int)shieldPower.getX()-ScreenSize.V_UNIT/8,(int) shieldPower.getY()-ScreenSize.V_UNIT/8,ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,
				ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,yellow);
		staminaY=new GameImage((int)moreStamina.getX()-ScreenSize.V_UNIT/8,(int) moreStamina.getY()-ScreenSize.V_UNIT/8,ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,
				ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,yellow);
		knivesY=new GameImage((int)moreKnives.getX()-ScreenSize.V_UNIT/8,(int) moreKnives.getY()-ScreenSize.V_UNIT/8,ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,
				ScreenSize.V_UNIT*2+ScreenSize.V_UNIT/4,yellow);
	}

	private void setPowerUps() {
		// staminaPressed drives the enhanced strength setting, matching the STRENGTH label drawn
		// under the stamina button.
		NinjaProgressTracker.getInstance().setEnhancedStrength(staminaPressed);
		NinjaProgressTracker.getInstance().setEnhancedAttack(attackPressed);
		NinjaProgressTracker.getInstance().addKnives(knivesPressed);
		NinjaProgressTracker.getInstance().setShield(shieldPressed);
	}
	@Override
	public void navigation() {
		game.setMissionsScreen();
	}
	public void drawAdditionalMenuElements(SpriteBatch batch) {
		batch.draw(powerUps, ScreenSize.WIDTH/2-ScreenSize.V_UNIT*2, ScreenSize.V_UNIT*17/2, ScreenSize.V_UNIT*4, ScreenSize.V_UNIT);
		// Highlights go into the batch before stage.draw runs, so the buttons are painted over
		// them and only the yellow border stays visible.
		if (attackPressed==true) {
		attackY.draw(batch);}
		if (shieldPressed==true) {
			shieldY.draw(batch);}
		if (staminaPressed==true) {
			staminaY.draw(batch);}
		if (knivesPressed==true) {
			knivesY.draw(batch);}
		font.draw(batch, "ATTACK", ScreenSize.WIDTH/8-ScreenSize.V_UNIT, ScreenSize.V_UNIT*5);
		font.draw(batch, "SHIELD", ScreenSize.WIDTH*3/8-ScreenSize.V_UNIT, ScreenSize.V_UNIT*5);
		font.draw(batch, "STRENGTH", ScreenSize.WIDTH*5/8-ScreenSize.V_UNIT, ScreenSize.V_UNIT*5);
		font.draw(batch, "KNIVES", ScreenSize.WIDTH*7/8-ScreenSize.V_UNIT, ScreenSize.V_UNIT*5);
// Polled every frame: once a rewarded video is reported watched, the flag is cleared so this runs
// once, and the working total becomes the tracker's stored total less the selections paid here.
if (NinjaProgressTracker.getInstance().isRewardedVideoWatched() &&  NinjaProgressTracker.getInstance().getCurrentReward()==NinjaProgressTracker.COINS_REWARD) {
	NinjaProgressTracker.getInstance().setRewardedVideoWatched(false);
	// Example: the tracker holds 250 after the reward, with attack and knives selected, so 250 -
	// 2*50 = 200 is shown.
	int selected=(attackPressed?1:0)+(shieldPressed?1:0)+(staminaPressed?1:0)+(knivesPressed?1:0);
	totalCoins=NinjaProgressTracker.getInstance().getTotalCoins()-selected*PRICE;
}
		
	
// The total is drawn after the poll, so a reward shows up in the same frame it is detected.
font.draw(batch, "TOTAL COINS: " + totalCoins, ScreenSize.WIDTH/2-ScreenSize.V_UNIT*2, ScreenSize.V_UNIT*7/2);
		
	}
	
	@Override
	public void render(float delta) {
		// onBackPressed is called first each frame, before anything is cleared or drawn.
		onBackPressed();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		batch.draw(background, 0, 0, ScreenSize.WIDTH, ScreenSize.HEIGHT);
		drawAdditionalMenuElements(batch);
		batch.end();
		
		// The stage acts and draws after batch.end, so its buttons appear over everything the
		// batch drew.
		stage.act();
		stage.draw();
	}

	@Override
	public void dispose() {
		// The font belongs to the shared resource manager, which disposes it.
	}

}
