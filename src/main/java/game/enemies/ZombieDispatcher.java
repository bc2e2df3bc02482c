/*
 * Adds one enemy per call until a cap based on the level is reached. Once the current platform
 * segment is past half the total, a single ball enters from the left edge. Otherwise a copy of a
 * randomly chosen zombie template goes to a random x at y ScreenSize.HEIGHT. setBallReady(true)
 * lets the ball be sent again.
 */
package game.enemies;

import elneZo.elements.ScreenSize;
import elneZo.elements.Speed;
import elneZo.level.EnemyDispatcher;
import elneZo.sprites.Enemy;
import elneZo.sprites.Player;

import game.levels.NinjaLevelManager;
import game.platforms.NinjaPlatformSegmentDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZombieDispatcher extends EnemyDispatcher {

	private Ball ball  = null;
	private boolean ballReady;
	
	private NinjaPlatformSegmentDispatcher platformDispatcher;
	
	private List<Enemy> zombieTypes;

	public ZombieDispatcher(int minNumberOfEnemies, int maxNumberOfEnemies, Player player) {
		super(minNumberOfEnemies, maxNumberOfEnemies, player);
		zombieTypes = new ArrayList<Enemy>();
		maxNumberOfEnemies = determineMaxNumberOfEnemies();
	}

	@Override
	public void addEnemyType(Enemy enemy) {
		// Templates go into the inherited enemyTypes list; createZombie casts every entry to
		// Zombie, so only zombies may be added.
		enemyTypes.add(enemy);
	}

	@Override
	protected void setPosition(Enemy enemy, List<Enemy> enemies) {}

	public void addBall(Ball ball, NinjaPlatformSegmentDispatcher platformDispatcher) {
		this.ball = ball;
		ballReady = true;
		this.platformDispatcher = platformDispatcher;
	}
	
	public void setBallReady(boolean ballReady) {
		this.ballReady = ballReady;
	}

	/**
	 * Determines the max number of enemies that should be in the level at the same time 
	 * based on the current level the player is playing */
	private int determineMaxNumberOfEnemies() {
		int level = NinjaLevelManager.getInstance().getCurrentLevelIndex();
	
		// Levels up to 3 allow 2 enemies, 4 to 6 allow 3, 7 to 9 allow 4, and any higher level
		// allows 5.
		if(level <= 3) {
			return 2;
		}
		else if(level <= 6) {
			return 3;
		}
		else if(level <= 9) {
			return 4;
		}
		else return 5;
	}
	
	@Override
	public void addEnemies(List<Enemy> enemies) {
		if (enemies.size() >= determineMaxNumberOfEnemies()) return;


		// E.g. with 10 segments the ball comes from segment 6 on; ballReady then stays false, so
		// the ball is added only once.
		if(ball != null && ballReady && platformDispatcher != null && platformDispatcher.getCurrentSegment() > 
				 platformDispatcher.getTotalNumberOfSegments()/2) {
			ball.setX(0);
			ball.setY(ScreenSize.HEIGHT);
			ball.setDX(Speed.H/2);
			enemies.add(ball);
			ballReady = false;
			return;
		}

		if(random == null) {
			random = new Random();
		}

		Zombie zombie = createZombie();
		// The x is a whole multiple of H_UNIT from 0 to 11.
		zombie.setX(random.nextInt(12)*ScreenSize.H_UNIT);
		zombie.setY(ScreenSize.HEIGHT);
		enemies.add(zombie);
	}

	private Zombie createZombie() {
		// An empty enemyTypes list makes nextInt throw IllegalArgumentException.
		return new Zombie((Zombie)(enemyTypes.get(random.nextInt(enemyTypes.size()))));
	}

}
