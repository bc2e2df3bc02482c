package game.levels;

import elneZo.level.Level;
import elneZo.level.LevelManager;

/**
 * Singleton level manager of the game.
 */
public class NinjaLevelManager extends LevelManager {

    /**
     * Number of the levels for the game.
     */
    public static final int NUMBER_OF_LEVELS = 12;

    private static NinjaLevelManager instance = null;

    /**
     * Create or get the instance of the manager.
     *
     * @return Instance of the manager.
     */
    public static NinjaLevelManager getInstance() {
        // The instance is created on the first call, and later calls return that same instance.
        if (instance == null) {
            instance = new NinjaLevelManager();
        }
        return instance;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain the manager.
     */
    private NinjaLevelManager() {
    }

    @Override
    public Level createLevel(String name) {
        return null;
    }
}
