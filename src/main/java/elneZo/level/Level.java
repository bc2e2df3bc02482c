/*
 * Base game level that holds the player, enemies, player and enemy projectiles, power-ups,
 * background and an optional health bar, and runs them through update, draw and dispose. Input
 * methods only store flags in protected fields for subclasses. Subclasses supply power-up
 * spawning, movement and combat, extra drawn items and their disposal. Player, background and
 * enemyDispatcher are used without null checks, so a subclass must assign them before the first
 * update or draw.
 */
package elneZo.level;

import elneZo.collision.CollisionManager;
import elneZo.elements.ActionButtons;
import elneZo.elements.PowerUp;
import elneZo.elements.ProgressTracker;
import elneZo.gui.HealthBar;
import elneZo.sound.SoundManager;
import elneZo.sprites.Background;
import elneZo.sprites.Enemy;
import elneZo.sprites.Player;
import elneZo.sprites.Projectile;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import game.support.NinjaProgressTracker;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class Level {

	protected String name;
	protected SpriteBatch batch;
	/**
	 * Once true, update stops calling the dispatcher and possiblePowerUp but still moves and
	 * updates what is already present.
	 */
	protected boolean done = false;
	protected List<Enemy> enemies = new LinkedList<Enemy>();
	protected List<Projectile> playerProjectiles = new LinkedList<Projectile>();
	protected List<Projectile> enemyProjectiles = new LinkedList<Projectile>();
	protected List<PowerUp> powerUps = new LinkedList<PowerUp>();
	protected EnemyDispatcher enemyDispatcher;
	/**
	 * While true, update returns at once and the level freezes; draw does not check it.
	 */
	protected boolean gameOver = false;
	/**
	 * Optional: every use checks for null.
	 */
	protected HealthBar healthBar;
	protected boolean right = false;
	protected boolean left = false;
	protected boolean down = false;
	protected boolean up = false;
	protected boolean action3 = false;
	protected boolean action2 = false;
	protected boolean action1 = false;
	protected boolean shoot2 = false;
	protected boolean shoot1 = false;

	protected Player player;
	protected Background background;
	protected SoundManager soundManager;

	protected abstract void possiblePowerUp();

	protected abstract void possiblePowerUp(float x, float y, float collisionY);

	protected abstract void moveAndCombat();
	
	public abstract void resetPlayer();

	public Level() {
		// Building a level resets the shared elapsed time, destroyed-enemy count and
		// collected-coin count to zero, so each level starts its tally afresh.
		ProgressTracker.getInstance().setElapsedTime(0);
		ProgressTracker.getInstance().setNumberOfDestroyedEnemies(0);
		NinjaProgressTracker.getInstance().setNumberOfCollectedCoins(0);
		this.soundManager = SoundManager.getInstance();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public boolean isDone() {
		return done;
	}

	public void setHealthBar(HealthBar healthBar) {
		this.healthBar = healthBar;
	}

	public void addEnemy(Enemy enemy) {
		enemies.add(enemy);
	}

	public void addPlayerProjectile(Projectile projectile) {
		playerProjectiles.add(projectile);
	}

	public void addEnemyProjectile(Projectile projectile) {
		enemyProjectiles.add(projectile);
	}

	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
	}

	public boolean isGameOver() {
		return gameOver;
	}

	public void pressedUp(boolean up) {
		this.up = up;
	}

	public void pressedDown(boolean down) {
		this.down = down;
	}

	public void pressedLeft(boolean left) {
		this.left = left;
	}

	public void pressedRight(boolean right) {
		this.right = right;
	}

	/**
	 * NO_SHOOT_1 releases and SHOOT_1 presses the first shot; any other value leaves the flags
	 * unchanged.
	 */
	public void pressedAction(int action) {
		if (action == ActionButtons.NO_SHOOT_1) {
			shoot1 = false;
		} else if (action == ActionButtons.SHOOT_1) {
			shoot1 = true;
		}
	}

	/**
	 * Sets the flag with no matching release; pressedAction(ActionButtons.NO_SHOOT_1) clears it.
	 */
	public void playerShoot() {
		shoot1 = true;
	}

	/**
	 * Fires only while the player reports shooting, handing over the list that update moves and
	 * draw renders.
	 */
	public void playerShooting() {
		if (player.isShooting()) {
			player.shoot(playerProjectiles);
		}
	}

	private void powerUpsUpdate() {
		ListIterator<PowerUp> it;
		PowerUp powerUp;
		// The iterator lets expired power-ups be removed mid-loop without a
		// ConcurrentModificationException.
		it = powerUps.listIterator();
		while (it.hasNext()) {
			powerUp = it.next();
			powerUp.update();
			powerUp.move();
			// A power-up is dropped once its top edge is at or below y = 0 (for example y = -40
			// with height 40 gives 0), or once it is no longer alive.
			if ((powerUp.getY() + powerUp.getHeight() <= 0) || !powerUp.isAlive()) {
				it.remove();
			} else if (powerUp.getCurrentAnimation() != null && !powerUp.getCurrentAnimation().getName().equals("explosion")
						&& CollisionManager.collision(player, powerUp)) {
				// effect on player (power ups)
				player.setEffect(powerUp);

				// The explosion animation marks it as used, and the name check above keeps the
				// effect from being applied again on later frames.
				powerUp.setCurrentAnimation("explosion");
			}
		}
	}

	public void update() {
		if (gameOver)
			return;

		if (!done) {
			// possible new enemy
			enemyDispatcher.addEnemies(enemies);
			// possible new power up
			possiblePowerUp();
		}

		// move and fight
		moveAndCombat();

		// player
		player.update();
		// player projectiles
		for (Projectile projectile : playerProjectiles) {
			projectile.update();
			projectile.move();
		}

		// move other enemies
		for (Enemy enemy : enemies) {
			enemy.update();
		}

		// power ups
		for (PowerUp powerUp : powerUps) {
			powerUp.update();
		}

		// update background
		background.update();

		// health
		if (healthBar != null) {
			// Refreshed from the player's strength after every other update of the frame.
			healthBar.updateHealth(player.getStrength());
		}
	}

	protected abstract void drawAdditionalItems(SpriteBatch batch);

	public void draw(SpriteBatch batch) {

		// Drawn first so everything after it appears on top.
		background.draw(batch);

		player.draw(batch);
		for (Projectile projectile : playerProjectiles) {
			projectile.draw(batch);
		}
		
		// draw shield
		if (player.isShieldActive() || player.isShieldPaused()) {
			player.getShield().draw(batch);
		}

		for (Enemy enemy : enemies) {
			enemy.draw(batch);
		}
		for (Projectile projectile : enemyProjectiles) {
			projectile.draw(batch);
		}

		drawAdditionalItems(batch);
		
		for (PowerUp powerUp : powerUps)
			powerUp.draw(batch);

		if (healthBar != null) {
			healthBar.draw(batch);
		}
	}

	/**
	 * Same sequence as draw(SpriteBatch) except that the shield is drawn after the enemies, over
	 * them.
	 */
	public void draw(SpriteBatch batch, float alpha) {
		background.draw(batch);

		player.draw(batch);
		for (Projectile projectile : playerProjectiles) {
			projectile.draw(batch);
		}

		for (Enemy enemy : enemies) {
			enemy.draw(batch);
		}
		
		// draw shield
		if (player.isShieldActive() || player.isShieldPaused()) {
			player.getShield().draw(batch);
		}
		
		for (Projectile projectile : enemyProjectiles) {
			projectile.draw(batch);
		}

		drawAdditionalItems(batch);
		
		for (PowerUp powerUp : powerUps)
			powerUp.draw(batch);

		if (healthBar != null)
			healthBar.draw(batch);
	}

	protected abstract void disposeOfAdditionalItems();
	
	public void dispose() {
		player.dispose();
		
		for (Enemy enemy : enemies) {
			enemy.dispose();
		}

		for (Projectile projectile : playerProjectiles) {
			projectile.dispose();
		}

		for (Projectile projectile : enemyProjectiles) {
			projectile.dispose();
		}

		for (PowerUp powerUp : powerUps) {
			powerUp.dispose();
		}

		background.dispose();
		
		if (healthBar != null) {
			healthBar.dispose();
		}

		// Subclass items are freed last, after the shared entities.
		disposeOfAdditionalItems();
	}
}
