/*
 * Object pool of platform segments whose create hands off to the subclass's getPlatformSegment. It
 * holds the left, middle and right platform textures, a Random, a segment counter and a map from
 * names to traps filled through addTrap.
 */
package elneZo.platforms;

import elneZo.support.ObjectPool;

import com.badlogic.gdx.graphics.Texture;

import game.enemies.Trap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class PlatformSegmentDispatcher extends ObjectPool<PlatformSegment> {

	protected Random random;
	protected List<PlatformSegment> segments = new LinkedList<PlatformSegment>();
	protected Texture platformLeft;
	protected Texture platform;
	protected Texture platformRight;
	protected int currentSegment;
	protected Trap trapType;
	protected Map<String, Trap> trapTypes = new HashMap<String, Trap>();
	protected int currentLevelIndex;

	public PlatformSegmentDispatcher(Texture platformLeft, Texture platform, Texture platformRight) {
		this.platformLeft = platformLeft;
		this.platform = platform;
		this.platformRight = platformRight;

		// initSegment runs before random is assigned, so it is still null there; subclass field
		// initializers have not run yet either.
		initSegment();
		random = new Random();
		currentSegment = 0;
	}

	public int getCurrentSegment() {
		return currentSegment;
	}
	
	/**
	 * A repeated name replaces the earlier trap; getTrap returns null for an unknown name.
	 */
	public void addTrap(String name, Trap trap) {
		trapTypes.put(name, trap);
	}
	
	public Trap getTrap(String name) {
		return trapTypes.get(name);
	}

	protected abstract PlatformSegment getPlatformSegment();

	protected abstract List<Platform> getSegmentPlatforms(int segmentIndex);

	protected abstract void initSegment();

	@Override
	public PlatformSegment create() {
		return getPlatformSegment();
	}

	public abstract void setAdditionalTextures(List<Texture> additionalTextures);

}
