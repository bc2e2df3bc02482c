/*
 * Keeps an ordered list of level names and a current index, and builds Level objects by passing a
 * name to the subclass's createLevel. getCurrentLevel builds a new Level on every call rather than
 * caching one.
 */
package elneZo.level;

import java.util.ArrayList;
import java.util.List;

public abstract class LevelManager {

	private List<String> levelNames;
	private int currentLevelIndex;
	
	public LevelManager() {
		this.levelNames = new ArrayList<String>();
		this.currentLevelIndex = 0;
	}
	
	public void addLevelName(String name) {
		levelNames.add(name);
	}
	
	public abstract Level createLevel(String name);
	
	public String getLevelName(int index) {
		return levelNames.get(index);
	}
	
	public int getNumberOfLevels() {
		return levelNames.size();
	}
	
	public void setCurrentLevelIndex(int index) {
		this.currentLevelIndex = index;
	}
	
	/**
	 * Stops at the last level: with 3 names, index 2 becomes 3, equals the size and falls back to
	 * 2.
	 */
	public void increaseCurrentLevelIndex() {
		currentLevelIndex++;
		if (currentLevelIndex == levelNames.size()) {
			currentLevelIndex--;
		}
	}

	public int getCurrentLevelIndex() {
		return currentLevelIndex;
	}
	
	public String getCurrentLevelName() {
		// Throws IndexOutOfBoundsException if the index was set outside the list.
		return levelNames.get(currentLevelIndex);
	}
	
	public Level getCurrentLevel() {
		return createLevel(getCurrentLevelName());
	}
	
	public Level createLevel(int index) {
		return createLevel(levelNames.get(index));
	}
}
