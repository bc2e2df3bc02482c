/*
 * Exposes a fall counter and an on-ground flag for gravity handling.
 */
package elneZo.gravity;

public interface GravityInterface {
	public int getFallCounter();
	public void increaseFallCounter();
	public boolean isOnGround();
	public void setFallCounter(int counter);
	public void setOnGround(boolean onGround);
}
