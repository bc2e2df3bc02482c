package elneZo.sprites;

/**
 * A sprite that fights the player. Each enemy starts with one power-up to drop when it is killed.
 */
public class Enemy extends Sprite {

	protected Player player;
	private boolean powerUp = true;

	public Enemy(float x, float y, float width, float height, int imageOffset) {
		super(x, y, width, height, imageOffset);
	}

	/**
	 * Copies what Sprite(Sprite) copies, and the strength and the player.
	 */
	public Enemy(Enemy enemy) {
		super(enemy);
		this.strength = enemy.getStrength();
		this.player = enemy.player;
	}

	public void setPlayer(Player player) {
		this.player = player;
	}

	public boolean hasPowerUp() {
		return powerUp;
	}

	public void hasPowerUp(boolean powerUp) {
		this.powerUp = powerUp;
	}
}
