/*
 * Abstract base for spawning enemies. It holds a list of enemy templates from addEnemyType, a
 * separate list from addEnemy, a minimum and maximum enemy count, a Random and the player.
 * Subclasses decide how addEnemies fills a caller's list and how setPosition places an enemy
 * against a list of others.
 */
package elneZo.level;

import elneZo.sprites.Enemy;
import elneZo.sprites.Player;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public abstract class EnemyDispatcher {

	protected int minNumberOfEnemies;
	protected int maxNumberOfEnemies;
	protected List<Enemy> enemyTypes;
	protected List<Enemy> enemies;
	protected Random random;
	protected Player player;

	public EnemyDispatcher(int minNumberOfEnemies, int maxNumberOfEnemies,
			Player player) {
		this.minNumberOfEnemies = minNumberOfEnemies;
		this.maxNumberOfEnemies = maxNumberOfEnemies;
		this.enemyTypes = new ArrayList<Enemy>();
		this.enemies = new LinkedList<Enemy>();
		this.random = new Random();
		this.player = player;
	}

	public void addEnemyType(Enemy enemy) {
		enemyTypes.add(enemy);
	}

	public void addEnemy(Enemy enemy) {
		enemies.add(enemy);
	}

	protected abstract void setPosition(Enemy enemy, List<Enemy> enemies);

	public abstract void addEnemies(List<Enemy> enemies);
}
