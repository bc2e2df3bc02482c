/*
 * One shared object, created lazily, that accumulates elapsed time and the number of destroyed
 * enemies across the game.
 */
package elneZo.elements;

public class ProgressTracker {

	private ProgressTracker() {
		elapsedTime = 0f;
	}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards.
	 */
	public static ProgressTracker getInstance() {
		if (instance == null) {
			instance = new ProgressTracker();
		}
		return instance;
	}
	
	public void setElapsedTime(float elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public float getElapsedTime() {
		return elapsedTime;
	}
	
	public void increaseElapsedTime(float dt) {
		elapsedTime += dt;
	}
	
	public void setNumberOfDestroyedEnemies(int numberOfDestroyedEnemies) {
		this.numberOfDestroyedEnemies = numberOfDestroyedEnemies;
	}
	
	public void increaseNumberOfDestroyedEnemies() {
		numberOfDestroyedEnemies += 1;
	}
	
	public int getNumberOfDestroyedEnemies() {
		return numberOfDestroyedEnemies;
	}
	
	private static ProgressTracker instance;
	
	/**
	 * Starts at zero by Java default, since the constructor only resets elapsedTime.
	 */
	private int numberOfDestroyedEnemies;
	private float elapsedTime;
}
