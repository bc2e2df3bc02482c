/*
 * Builds the hand-placed platform layouts and trap placements for the forest stages at level
 * indices 10, 11 and 12, choosing each branch from the level index read once in the constructor.
 * The constructor also sets how many segments each of those levels has. initSegment seeds the
 * first segment from getSegmentPlatforms(0), and setTraps adds traps to a given segment. Both
 * getSegmentPlatforms and setTraps branch first on the stored level and then on the segment index.
 * Coordinates are multiples of H_UNIT across and V_UNIT up, so the layouts scale with the screen
 * units imported from ScreenSize.
 */
package game.platforms;

import static elneZo.elements.ScreenSize.H_UNIT;
import static elneZo.elements.ScreenSize.V_UNIT;

import elneZo.platforms.Platform;
import elneZo.platforms.PlatformSegment;

import com.badlogic.gdx.graphics.Texture;

import game.enemies.Trap;
import game.enemies.VerticalTrap;
import game.levels.NinjaLevelManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Segment dispatcher whose content is fixed tables rather than generated data: every platform and
 * trap position is written out per level and per segment index, and extra textures and images are
 * not used.
 */
public class NinjaForestPlatformSegmentDispatcher extends NinjaPlatformSegmentDispatcher {

    /**
     * Passes the three tile textures to the parent, then reads the level index and sets the
     * segment count for the three forest levels.
     */
    public NinjaForestPlatformSegmentDispatcher(Texture platformLeft, Texture platform, Texture platformRight) {
        super(platformLeft, platform, platformRight);

        // Stored once here; getSegmentPlatforms and setTraps both branch on this stored value
        // rather than asking the level manager again.
        currentLevelIndex = NinjaLevelManager.getInstance().getCurrentLevelIndex();

        // Only levels 10, 11 and 12 get a count, of 16, 18 and 20 segments; any other index leaves
        // totalNumberOfSegments at whatever value it already holds.
        if (currentLevelIndex == 10)
            totalNumberOfSegments = 16;
        else if (currentLevelIndex == 11)
            totalNumberOfSegments = 18;
        else if (currentLevelIndex == 12)
            totalNumberOfSegments = 20;
    }

    /**
     * Ignores atlasAssets, so the only textures drawn for platforms are the left cap, middle and
     * right cap given to the constructor.
     */
    @Override
    public void setAdditionalTextures(List<Texture> atlasAssets) {
    }

    /**
     * Seeds the segment list with segment 0, built from the same table getSegmentPlatforms uses
     * for later segments.
     */
    @Override
    protected void initSegment() {
        segments.add(new PlatformSegment(0, getSegmentPlatforms(0)));
    }

    /**
     * Returns a new list of one-tile platforms for the given segment index of the current level.
     * Each group of tiles is a horizontal row: x is H_UNIT times a column from 1 to 15, y is
     * V_UNIT times a row height, and every tile is H_UNIT by H_UNIT. A row always opens with
     * platformLeft, ends with platformRight and fills between with platform, so a two-tile row has
     * only the two caps. A level outside 10 to 12 or an index outside 0 to 3 falls through every
     * branch and returns an empty list.
     */
    @Override
    protected List<Platform> getSegmentPlatforms(int index) {
        // A fresh list on every call, so no two segments share one list object.
        List<Platform> platforms = new LinkedList<>();

        if (currentLevelIndex == 10)
        {
            // Level 10 layouts; rows listed as height in V_UNIT over columns in H_UNIT.
            switch (index)
            {
                // Row 3 over columns 1 to 6, then short two-tile ledges climbing from row 2 at
                // columns 9 to 10, to row 4 at 12 to 13, to row 6 at 14 to 15.
                case 0:
                    // First tile of the row: x = H_UNIT * 1, y = V_UNIT * 3, drawn with the left
                    // cap.
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                    break;
                // Low row 1 over columns 1 to 4, row 3 over columns 6 to 8, then row 5 over
                // columns 11 to 15; setTraps places a trap on column 13 of that last row.
                case 1:
                    platforms.add(new Platform(H_UNIT, V_UNIT, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                    break;
                // Eight-tile row 3 over columns 1 to 8, then two ledges at row 6 over columns 10
                // to 11 and 14 to 15.
                case 2:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                    break;
                // Twelve-tile row over columns 1 to 12 at V_UNIT * 3 / 2, then a ledge at row 4
                // over columns 14 to 15.
                case 3:
                    // Java evaluates V_UNIT * 3 / 2 as (V_UNIT * 3) / 2, so multiplying first puts
                    // the row at one and a half vertical units.
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
                    break;
            }
        }
        else if (currentLevelIndex == 11)
        {
            // Level 11 layouts, in the same column and row scheme as level 10.
            switch (index)
            {
                // Row 1.5 over columns 1 to 6, row 3 over columns 8 to 12, and a ledge at row 6
                // over columns 14 to 15.
                case 0:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                    break;
                // Eleven-tile row 2 over columns 1 to 11, then row 5 over columns 13 to 15.
                case 1:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                    break;
                // Long row 1.5 over columns 1 to 13, with a ledge at row 5 over columns 11 to 12
                // standing directly above part of it, and a ledge at row 6 over columns 14 to 15.
                case 2:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                    break;
                // Five groups: row 2 at columns 1 to 3 and 6 to 7, row 4 at 8 to 10, row 7 at 13
                // to 15, and row 2 at 12 to 14 under the high group. List order follows the code,
                // not x position, because the last group starts left of the one before it.
                case 3:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 7, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 7, H_UNIT, H_UNIT, platformRight));

                    // Lower row under columns 13 to 14 of the row 7 group, added after it.
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
                    break;
            }
        }
        else if (currentLevelIndex == 12)
        {
            // Level 12 layouts, in the same column and row scheme.
            switch (index)
            {
                // Twelve-tile row 3 over columns 1 to 12, then a ledge at row 5 over columns 14 to
                // 15.
                case 0:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                    break;
                // A single unbroken row 3 across all fifteen columns, which setTraps fills with
                // three traps.
                case 1:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 5, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 11, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));
                    break;
                // Steps from row 1 at columns 1 to 2, to row 3 at 3 to 4, then a gap over columns
                // 5 to 8 before row 3 at 9 to 10 and row 5 at 12 to 15; setTraps puts a
                // ground-level trap at column 5 in that gap.
                case 2:
                    platforms.add(new Platform(H_UNIT, V_UNIT, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 9, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 10, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                    break;
                // Row 3 at columns 1 to 3 and 6 to 8 with a gap over columns 4 to 5, then two
                // stacked rows over the right end: row 6 at columns 12 to 15 and row 2 at 12 to
                // 14.
                case 3:
                    platforms.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));

                    platforms.add(new Platform(H_UNIT * 12, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                    platforms.add(new Platform(H_UNIT * 13, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                    platforms.add(new Platform(H_UNIT * 14, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
                    break;
            }
        }

        // Empty when no branch matched; callers then get a segment with no platforms.
        return platforms;
    }

    /**
     * Builds the trap list for one segment and passes it to segment.setTraps. A segment with no
     * matching case, such as segment 0 of level 10, is left without a call. Traps on a platform
     * use y = row height + H_UNIT, the top of a tile that is H_UNIT high. Traps with y = 0 sit at
     * the bottom of the segment instead. Positions are chosen to land on tiles from
     * getSegmentPlatforms, so moving a row there means moving its traps here too.
     */
    @Override
    protected void setTraps(PlatformSegment segment, int segmentIndex) {
        // Levels 10, 11 and 12 are tested with separate ifs rather than else-if; since the stored
        // index equals at most one of them, at most one block runs.
        if (currentLevelIndex == 10)
        {
            switch (segmentIndex)
            {
                // Each case body sits in braces, so every case can declare its own traps list and
                // locals with the same names.
                case 1:
                {
                    List<Trap> traps = new LinkedList<>();

                    // A static Trap despite the variable name; only the falling spikes below are
                    // built as VerticalTrap.
                    Trap verticalTrap = new Trap(getTrap("bear trap"));
                    // Column 13 of level 10 segment 1's row 5, which spans columns 11 to 15.
                    verticalTrap.setX(H_UNIT * 13);
                    // Row 5 plus one tile height: y = V_UNIT * 5 + H_UNIT puts the trap on top of
                    // that row.
                    verticalTrap.setY(V_UNIT * 5 + H_UNIT);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
                case 2:
                {
                    List<Trap> traps = new LinkedList<>();

                    // VerticalTrap is the only kind here that also gets a range.
                    VerticalTrap verticalTrap = new VerticalTrap(getTrap("falling wooden spikes"));
                    // Column 4 lies within row 3 over columns 1 to 8 of level 10 segment 2.
                    verticalTrap.setX(H_UNIT * 4);
                    verticalTrap.setY(V_UNIT * 3 + H_UNIT);
                    // Nine vertical units passed to setRange; each VerticalTrap in the file gets
                    // this same value.
                    verticalTrap.setRange(V_UNIT * 9);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
                case 3: {
                    List<Trap> traps = new LinkedList<>();

                    // Two bear traps on the twelve-tile row 1.5, at columns 4 and 8, both with y =
                    // V_UNIT * 3 / 2 + H_UNIT.
                    Trap verticalTrap = new Trap(getTrap("bear trap"));
                    verticalTrap.setX(H_UNIT * 4);
                    verticalTrap.setY(V_UNIT * 3 / 2 + H_UNIT);
                    traps.add(verticalTrap);

                    Trap verticalTrapTwo = new Trap(getTrap("bear trap"));
                    verticalTrapTwo.setX(H_UNIT * 8);
                    verticalTrapTwo.setY(V_UNIT * 3 / 2 + H_UNIT);
                    traps.add(verticalTrapTwo);

                    segment.setTraps(traps);
                    break;
                }
            }
        }
        if (currentLevelIndex == 11)
        {
            switch (segmentIndex)
            {
                // Wooden spikes on column 10 of row 3, which spans columns 8 to 12.
                case 0:
                {
                    List<Trap> traps = new LinkedList<>();

                    Trap verticalTrap = new Trap(getTrap("wooden spikes"));
                    verticalTrap.setX(H_UNIT * 10);
                    verticalTrap.setY(V_UNIT * 3 + H_UNIT);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
                case 1:
                {
                    List<Trap> traps = new LinkedList<>();
                    // Two falling spikes on row 2 over columns 1 to 11, at columns 4 and 8, four
                    // columns apart.
                    VerticalTrap verticalTrap = new VerticalTrap(getTrap("falling wooden spikes"));
                    verticalTrap.setX(H_UNIT * 4);
                    verticalTrap.setY(V_UNIT * 2 + H_UNIT);
                    verticalTrap.setRange(V_UNIT * 9);
                    traps.add(verticalTrap);

                    VerticalTrap verticalTrapTwo = new VerticalTrap(getTrap("falling wooden spikes"));
                    verticalTrapTwo.setX(H_UNIT * 8);
                    verticalTrapTwo.setY(V_UNIT * 2 + H_UNIT);
                    verticalTrapTwo.setRange(V_UNIT * 9);
                    traps.add(verticalTrapTwo);

                    segment.setTraps(traps);
                    break;
                }
                case 2:
                {
                    List<Trap> traps = new LinkedList<>();

                    // Three wooden spikes on the long row 1.5, at columns 2, 6 and 10, spaced four
                    // columns apart.
                    Trap verticalTrap = new Trap(getTrap("wooden spikes"));
                    verticalTrap.setX(H_UNIT * 2);
                    verticalTrap.setY(V_UNIT * 3 / 2 + H_UNIT);
                    traps.add(verticalTrap);

                    Trap verticalTrapTwo = new Trap(getTrap("wooden spikes"));
                    verticalTrapTwo.setX(H_UNIT * 6);
                    verticalTrapTwo.setY(V_UNIT * 3 / 2 + H_UNIT);
                    traps.add(verticalTrapTwo);

                    Trap verticalTrapThree = new Trap(getTrap("wooden spikes"));
                    verticalTrapThree.setX(H_UNIT * 10);
                    verticalTrapThree.setY(V_UNIT * 3 / 2 + H_UNIT);
                    traps.add(verticalTrapThree);

                    segment.setTraps(traps);
                    break;
                }
                case 3: {
                    List<Trap> traps = new LinkedList<>();

                    // Fire rests at y = 0, below every platform row of this segment, rather than
                    // on a tile top.
                    Trap verticalTrap = new Trap(getTrap("fire"));
                    verticalTrap.setX(H_UNIT * 3);
                    verticalTrap.setY(0);
                    // getWidth is read after the Trap is built from its template, so both offsets
                    // are a third of the actual width; a width of 90 would give offsets of 30 and
                    // 30.
                    verticalTrap.setCollisionOffsets(verticalTrap.getWidth() / 3.0F, verticalTrap.getWidth() / 3.0F);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
            }
        }
        if (currentLevelIndex == 12)
        {
            switch (segmentIndex)
            {
                case 0:
                {
                    List<Trap> traps = new LinkedList<>();

                    // Bear trap on column 9 of row 3, which spans columns 1 to 12.
                    Trap verticalTrap = new Trap(getTrap("bear trap"));
                    verticalTrap.setX(H_UNIT * 9);
                    verticalTrap.setY(V_UNIT * 3 + H_UNIT);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
                case 1:
                {
                    List<Trap> traps = new LinkedList<>();

                    // Wooden spikes at columns 2 and 6 and falling spikes at column 10, all on the
                    // full-width row 3, so y is V_UNIT * 3 + H_UNIT for all three.
                    Trap verticalTrap = new Trap(getTrap("wooden spikes"));
                    verticalTrap.setX(H_UNIT * 2);
                    verticalTrap.setY(V_UNIT * 3 + H_UNIT);
                    traps.add(verticalTrap);

                    Trap verticalTrapTwo = new Trap(getTrap("wooden spikes"));
                    verticalTrapTwo.setX(H_UNIT * 6);
                    verticalTrapTwo.setY(V_UNIT * 3 + H_UNIT);
                    traps.add(verticalTrapTwo);

                    VerticalTrap verticalTrapThree = new VerticalTrap(getTrap("falling wooden spikes"));
                    verticalTrapThree.setX(H_UNIT * 10);
                    verticalTrapThree.setY(V_UNIT * 3 + H_UNIT);
                    verticalTrapThree.setRange(V_UNIT * 9);
                    traps.add(verticalTrapThree);

                    segment.setTraps(traps);
                    break;
                }
                case 2:
                {
                    List<Trap> traps = new LinkedList<>();

                    // Fire at ground level at column 5, the start of the stretch from column 5 to
                    // 8 with no tiles in this segment.
                    Trap verticalTrap = new Trap(getTrap("fire"));
                    verticalTrap.setX(H_UNIT * 5);
                    verticalTrap.setY(0);
                    // Same one-third offsets as the level 11 fire, computed from this trap's own
                    // width.
                    verticalTrap.setCollisionOffsets(verticalTrap.getWidth() / 3.0F, verticalTrap.getWidth() / 3.0F);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
                case 3:
                {
                    List<Trap> traps = new LinkedList<>();

                    // Uses the separate template name "wooden spikes 2"; it sits at y = 0 at
                    // column 4, inside the gap between the two row 3 groups.
                    Trap verticalTrap = new Trap(getTrap("wooden spikes 2"));
                    verticalTrap.setX(H_UNIT * 4);
                    verticalTrap.setY(0);
                    traps.add(verticalTrap);

                    segment.setTraps(traps);
                    break;
                }
            }
        }
    }

    /**
     * Adds no extra images to any segment; the segment index is ignored.
     */
    @Override
    protected void setAdditionalImages(PlatformSegment segment, int segmentIndex) {
    }
}
