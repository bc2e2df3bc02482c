/*
 * Builds hand-placed platform layouts and trap placements for a stage of up to three levels,
 * chosen by the level index held by the level manager and by a segment index. The constructor
 * reads that level index once and sets how many segments the level has. initSegment then seeds the
 * segment list with segment 0, and the overridden getSegmentPlatforms and setTraps branch on the
 * stored level and a given segment index. Every platform is a one-unit square tile, and each
 * horizontal run is a left-cap tile, middle tiles and a right-cap tile on consecutive columns.
 * Traps use the same H_UNIT/V_UNIT grid, so a trap placed on a run sits exactly one H_UNIT above
 * that run's y.
 */
package game.platforms;

import elneZo.elements.ScreenSize;
import elneZo.platforms.Platform;
import elneZo.platforms.PlatformSegment;

import com.badlogic.gdx.graphics.Texture;

import game.enemies.HorizontalTrap;
import game.enemies.Trap;
import game.levels.NinjaLevelManager;

import java.util.LinkedList;
import java.util.List;

/**
 * All layout and trap data here is written out per level and per segment rather than generated.
 * The constructor, getSegmentPlatforms and setTraps each switch on the same stored level index, so
 * supporting another level means adding a branch to all three.
 */
public class NinjaFactoryPlatformSegmentDispatcher extends NinjaPlatformSegmentDispatcher {

    /**
     * The three textures go to the superclass. The run-building code below reads inherited fields
     * of the same names for the first, middle and last tile of each run.
     */
    public NinjaFactoryPlatformSegmentDispatcher(Texture platformLeft,
                                          Texture platform,
                                          Texture platformRight) {
        super(platformLeft, platform, platformRight);
        // The level index is read once and cached in the inherited field, and later calls branch
        // on this stored value without asking the manager again. The dispatcher must therefore be
        // built after the manager already points at the level being played; otherwise it keeps the
        // index it saw at construction.
        currentLevelIndex = NinjaLevelManager.getInstance().getCurrentLevelIndex();

        // Levels 1, 2 and 3 get 6, 8 and 10 segments. For any other index this constructor leaves
        // the field as the superclass set it, and getSegmentPlatforms returns empty lists for such
        // a level.
        if(currentLevelIndex == 1) {
            totalNumberOfSegments = 6;
        }
        else if(currentLevelIndex == 2) {
            totalNumberOfSegments = 8;
        }
        else if(currentLevelIndex == 3) {
            totalNumberOfSegments = 10;
        }
    }

    /**
     * Seeds the inherited segments list with one segment numbered 0, whose tiles come from the
     * cached level's first layout. This method attaches no traps; setTraps is a separate step that
     * takes the segment and its index.
     */
    @Override
    protected void initSegment() {
        segments.add(new PlatformSegment(0, getSegmentPlatforms(0)));
    }

    /**
     * Returns a newly built list of tiles for one segment of the cached level. Each Platform gets
     * an x, a y, and H_UNIT for both remaining arguments, so every tile is one unit square and
     * every x is a whole multiple of H_UNIT, a grid column. Segment indices 0 to 3 have layouts in
     * each of the three levels. Any other index, or any level other than 1 to 3, falls through to
     * an empty list, never null.
     */
    @Override
    protected List<Platform> getSegmentPlatforms(int segmentIndex) {
        // A fresh list and fresh Platform objects are made on every call, so two calls with the
        // same index give two independent sets of tiles.
        List<Platform> segmentPlatforms = new LinkedList<Platform>();
        // The outer switch picks the level and the inner switch picks the segment. Every inner
        // case ends in break, so one layout never runs into the next.
        switch (currentLevelIndex) {
            case 1:
                // Level 1 layouts, four segments.
                switch (segmentIndex) {
                    // Level 1, segment 0: two runs on row 2*V_UNIT, covering columns 1 to 7 and 10
                    // to 15, with columns 8 and 9 left empty. setTraps puts spikes on the floor at
                    // column 8, inside that gap.
                    case 0:
                        // Every layout in this method starts its first run at column 1 (x =
                        // H_UNIT), so column 0 never holds a tile.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The second run opens with platformLeft at column 10 after the two empty
                        // columns and closes with platformRight at column 15, six tiles in all.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 1, segment 1: four runs at different heights, at columns 1 to 3 on
                    // V_UNIT/2, columns 3 to 10 on 4*V_UNIT, columns 13 to 15 on 7*V_UNIT and
                    // columns 12 to 14 on 2*V_UNIT. Column 3 and columns 13 and 14 each hold two
                    // tiles at different heights, so tiles in one segment may share an x value.
                    // setTraps sets no traps for this segment.
                    case 1:
                        // V_UNIT / 2 is the lowest row used in this class. If V_UNIT is an int,
                        // the half is truncated; for example 75 / 2 gives 37.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run starts on column 3, the same column where the low run ends, but
                        // two rows of height above it.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The 7*V_UNIT run is added before the 2*V_UNIT run even though it starts
                        // one column further right. The list keeps insertion order, so code
                        // reading it cannot assume tiles are sorted by x.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 7, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 7, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 7, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This lower run, columns 12 to 14, sits under most of the high run at
                        // columns 13 to 15.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 1, segment 2: a stepping layout of short runs, with columns 1 to 3 on
                    // 2*V_UNIT, 6 to 8 on 5*V_UNIT, 11 to 13 on 4*V_UNIT, and a two-tile run on
                    // columns 14 and 15 at 7*V_UNIT. There are no traps here.
                    case 2:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run is three rows higher than the first one and starts after two
                        // empty columns, 4 and 5.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run is one row lower than the previous run, with columns 9 and 10
                        // empty between them.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // A two-tile run has only the left and right caps and no middle tile. This
                        // is the shortest run shape here, and level 3 uses it as well.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 7, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 7, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 1, segment 3: a twelve-tile run on 3*V_UNIT across columns 1 to 12,
                    // then a two-tile run on 5*V_UNIT across columns 14 and 15. setTraps adds a
                    // horizontal saw that starts on the long run.
                    case 3:
                        // All twelve tiles of the long run share y = 3*V_UNIT, and only its first
                        // and last tiles use cap textures.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The short high run leaves column 13 empty after the long run ends at
                        // column 12.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Segment indices outside 0 to 3 leave the list empty for level 1.
                    default:
                        break;

                }
                break;
            // Level 2 layouts, four segments.
            case 2:
                switch (segmentIndex) {
                    // Level 2, segment 0: columns 1 to 4 on 4*V_UNIT, columns 7 to 9 on 6*V_UNIT,
                    // a long run across columns 7 to 15 on V_UNIT*3/2 beneath them, and columns 14
                    // to 16 on 5*V_UNIT. Column 16 is one past the column 15 where most layouts
                    // end. There are no traps here.
                    case 0:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // V_UNIT * 3 / 2 is evaluated left to right as (V_UNIT * 3) / 2, so the
                        // product is taken before the halving; for example 50 gives 150 / 2 = 75.
                        // The trap in level 2, segment 3 uses the same expression, so its base
                        // lines up with these tiles however the value rounds.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run lies above the long lower run on columns 14 and 15 and extends
                        // one column past it, to 16.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 16,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 2, segment 1: two runs on the same row 3*V_UNIT, across columns 1 to 7
                    // and 10 to 15, with columns 8 and 9 empty. setTraps gives each run its own
                    // horizontal saw.
                    case 1:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The second run resumes at column 10 at the same height, so the gap is
                        // horizontal only.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 2, segment 2: columns 1 to 4 and 7 to 8 on 2*V_UNIT, then columns 10
                    // to 15 on 5*V_UNIT. setTraps places acid on the floor at column 4 and a
                    // static saw on top of the high run at column 12.
                    case 2:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // A two-tile run between columns 5 and 6 on one side and column 9 on the
                        // other, on the same row as the first run.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run is three rows above the two before it and is the one the saw
                        // stands on.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 2, segment 3: a low run on V_UNIT*3/2 across columns 1 to 8 and a
                    // higher run on 4*V_UNIT across columns 9 to 15. The two runs are horizontally
                    // adjacent with no empty column between them. One saw stands on the low run at
                    // column 2.
                    case 3:
                        // Same half-step row expression as in segment 0, evaluated as (V_UNIT * 3)
                        // / 2.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 3 / 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The upper run starts on column 9, directly after the low run's last
                        // column 8.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    default:
                        break;
                }
                break;
            // Level 3 layouts, four segments.
            case 3:
                switch(segmentIndex) {
                    // Level 3, segment 0: columns 1 to 4 on 3*V_UNIT, columns 6 to 11 on 5*V_UNIT
                    // and columns 13 to 16 on 3*V_UNIT, a raised middle between two equal-height
                    // runs. A horizontal saw from setTraps starts at column 6 on the middle run.
                    case 0:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The middle run is two rows higher and begins after one empty column, 5.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The last run returns to 3*V_UNIT and, like level 2's segment 0, reaches
                        // column 16.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 16,
                                ScreenSize.V_UNIT * 3, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 3, segment 1: columns 1 to 2 on 2*V_UNIT, columns 3 to 7 on 5*V_UNIT
                    // and columns 9 to 15 on 6*V_UNIT. The first two runs touch horizontally
                    // (column 2, then column 3) at different heights. There are no traps here.
                    case 1:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // This run begins on the column right after the two-tile run, three rows
                        // higher.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The highest run starts after empty column 8, one row above the previous
                        // one.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 9,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 6, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 3, segment 2: runs on 2*V_UNIT across columns 1 to 3, then 6 to 7,
                    // then 10 to 11, and a final two-tile run on 5*V_UNIT across columns 14 and
                    // 15. setTraps sets acid on the floor at columns 3 and 7.
                    case 2:
                        // The first run has three tiles; the two runs after it on this row have
                        // only the two caps.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // Only this closing run is raised, to 5*V_UNIT, after empty columns 12 and
                        // 13.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 5, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Level 3, segment 3: columns 1 to 8 on 2*V_UNIT and columns 10 to 15 on
                    // 4*V_UNIT, each with a horizontal saw from setTraps.
                    case 3:
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 2,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 3,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 4,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 5,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 6,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 7,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 8,
                                ScreenSize.V_UNIT * 2, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        // The upper run starts after empty column 9, two rows above the lower run.
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 10,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformLeft));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 11,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 12,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 13,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 14,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platform));
                        segmentPlatforms.add(new Platform(ScreenSize.H_UNIT * 15,
                                ScreenSize.V_UNIT * 4, ScreenSize.H_UNIT, ScreenSize.H_UNIT,
                                platformRight));
                        break;
                    // Segment indices outside 0 to 3 leave the list empty for level 3.
                    default:
                        break;
                }
                break;
        }

        // The list can be empty when no level and segment case matched.
        return segmentPlatforms;
    }

    /**
     * Builds the trap list for one segment of the cached level and hands it to segment.setTraps.
     * Each trap wraps a value fetched by a string key through the inherited getTrap and is
     * positioned in the same grid as the platforms. Some combinations have no case: level 1
     * segments 1 and 2, level 2 segment 0, level 3 segment 1, any index above 3, and any level
     * outside 1 to 3. For these the method returns without calling segment.setTraps, so the
     * segment's traps are left as they were.
     */
    @Override
    protected void setTraps(PlatformSegment segment, int segmentIndex) {
        // The same two-level switch shape as getSegmentPlatforms. The case numbers must match the
        // layouts there, because the positions below assume those exact tiles.
        switch(currentLevelIndex) {
            case 1:
                switch(segmentIndex) {
                    // Level 1, segment 0: spikes on the floor in the gap, plus a static saw on the
                    // right-hand run.
                    case 0:
                        List<Trap> traps1 = new LinkedList<Trap>();
                        // A new Trap is built on each call, so repeated setTraps calls create
                        // fresh trap objects instead of reusing earlier ones.
                        Trap trap = new Trap(getTrap("spikes"));
                        // Column 8 is the first empty column between the runs, which end at column
                        // 7 and start again at column 10. With y = 0 the spikes sit on the floor
                        // under that gap.
                        trap.setX(ScreenSize.H_UNIT * 8);
                        trap.setY(0);
                        // The vertical offset is 4/9 of the trap's height, with the multiply done
                        // before the divide; for example a height of 90 gives 360 / 9 = 40. There
                        // is no horizontal offset.
                        trap.setCollisionOffsets(0, trap.getHeight() * 4 / 9);
                        traps1.add(trap);

                        // The saw is a plain Trap, not a HorizontalTrap, so it gets no range.
                        Trap trap1 = new Trap(getTrap("saw1"));
                        trap1.setX(ScreenSize.H_UNIT * 12);
                        // 2*V_UNIT + H_UNIT is the run's y plus one tile height, so the saw sits
                        // directly on the tile at column 12 of the right-hand run.
                        trap1.setY(2 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        // Saw offsets are a tenth of the width and a quarter of the height,
                        // computed in float; a 40 by 40 saw gets 4 and 10. Every saw in this
                        // method uses these same fractions.
                        trap1.setCollisionOffsets(trap1.getWidth() / 10.0f, trap1.getHeight() / 4.0f);
                        traps1.add(trap1);

                        segment.setTraps(traps1);
                        break;
                    // Level 1, segment 3: one moving saw on the long run.
                    case 3:
                        List<Trap> traps2 = new LinkedList<Trap>();

                        // HorizontalTrap goes into a List<Trap>, so it is a Trap subtype. Unlike a
                        // plain Trap, it is also given a range.
                        HorizontalTrap htrap = new HorizontalTrap(getTrap("saw1"));
                        htrap.setX(ScreenSize.H_UNIT);
                        // The y is the row of the twelve-tile run, 3*V_UNIT, plus one tile height,
                        // so the saw starts on top of column 1.
                        htrap.setY(3 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        // The range of 10 H_UNIT is shorter than the twelve-column run it starts
                        // on, which covers columns 1 to 12.
                        htrap.setRange(10 * ScreenSize.H_UNIT);
                        htrap.setCollisionOffsets(htrap.getWidth() / 10.0f, htrap.getHeight() / 4.0f);
                        traps2.add(htrap);

                        segment.setTraps(traps2);
                        break;
                }
                break;
            // Level 2 traps. Segment 0 has no case.
            case 2:
                switch(segmentIndex) {
                    // Level 2, segment 1: one moving saw per run, both at 3*V_UNIT + H_UNIT, the
                    // top of that row.
                    case 1:
                        List<Trap> traps1 = new LinkedList<Trap>();

                        // The first saw starts on column 1 of the left run, which covers columns 1
                        // to 7.
                        HorizontalTrap htrap1 = new HorizontalTrap(getTrap("saw1"));
                        htrap1.setX(ScreenSize.H_UNIT);
                        htrap1.setY(3 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        // A range of 5 H_UNIT on a seven-tile run. The second saw below gets 4
                        // H_UNIT on a six-tile run, so each range is shorter than the run it
                        // starts on.
                        htrap1.setRange(5 * ScreenSize.H_UNIT);
                        htrap1.setCollisionOffsets(htrap1.getWidth() / 10.0f, htrap1.getHeight() / 4.0f);
                        traps1.add(htrap1);

                        // The second saw starts on column 10, the first tile of the right run.
                        HorizontalTrap htrap2 = new HorizontalTrap(getTrap("saw1"));
                        htrap2.setX(10 * ScreenSize.H_UNIT);
                        htrap2.setY(3 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        htrap2.setRange(4 * ScreenSize.H_UNIT);
                        htrap2.setCollisionOffsets(htrap2.getWidth() / 10.0f, htrap2.getHeight() / 4.0f);
                        traps1.add(htrap2);

                        segment.setTraps(traps1);
                        break;
                    // Level 2, segment 2: acid on the floor plus a static saw on the high run.
                    case 2:
                        List<Trap> traps2 = new LinkedList<Trap>();

                        // Column 4 is the right end of the first low run, and y = 0 puts the acid
                        // on the floor below it.
                        Trap trap = new Trap(getTrap("acid"));
                        trap.setX(ScreenSize.H_UNIT * 4);
                        trap.setY(0);
                        // The acid offset is a third of the height, with no horizontal offset; a
                        // height of 30 gives 10. The 3.0F literal makes the division
                        // floating-point.
                        trap.setCollisionOffsets(0, trap.getHeight() / 3.0F);
                        traps2.add(trap);

                        // Another plain Trap, so this saw stays at a fixed position.
                        Trap trap1 = new Trap(getTrap("saw1"));
                        trap1.setX(ScreenSize.H_UNIT * 12);
                        // 5*V_UNIT + H_UNIT places the saw on top of the high run, at column 12 of
                        // columns 10 to 15.
                        trap1.setY(ScreenSize.V_UNIT * 5 + ScreenSize.H_UNIT);
                        trap1.setCollisionOffsets(trap1.getWidth() / 10.0f, trap1.getHeight() / 4.0f);
                        traps2.add(trap1);

                        segment.setTraps(traps2);
                        break;
                    // Level 2, segment 3: a single static saw.
                    case 3:
                        List<Trap> traps4 = new LinkedList<Trap>();

                        // The list variable is named traps4 while holding one trap; only the list
                        // object passed to setTraps matters.
                        Trap trap3 = new Trap(getTrap("saw1"));
                        trap3.setX(ScreenSize.H_UNIT * 2);
                        // This uses the same V_UNIT * 3/2 expression as the low run's tiles, so
                        // adding H_UNIT puts the saw exactly on the run's top at column 2.
                        trap3.setY(ScreenSize.V_UNIT * 3/2 + ScreenSize.H_UNIT);
                        trap3.setCollisionOffsets(trap3.getWidth() / 10.0f, trap3.getHeight() / 4.0f);
                        traps4.add(trap3);

                        segment.setTraps(traps4);
                        break;
                }
                break;
            // Level 3 traps. Segment 1 has no case.
            case 3:
                switch(segmentIndex) {
                    // Level 3, segment 0: one moving saw on the raised middle run.
                    case 0:
                        List<Trap> traps0 = new LinkedList<Trap>();

                        // The saw starts on column 6, the first tile of the run on 5*V_UNIT.
                        HorizontalTrap htrap0 = new HorizontalTrap(getTrap("saw1"));
                        htrap0.setX(6 * ScreenSize.H_UNIT);
                        htrap0.setY(5 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        htrap0.setCollisionOffsets(htrap0.getWidth() / 10.0f, htrap0.getHeight() / 4.0f);
                        // A range of 4 H_UNIT, against a run that covers six columns, 6 to 11.
                        htrap0.setRange(4 * ScreenSize.H_UNIT);
                        traps0.add(htrap0);

                        segment.setTraps(traps0);
                        break;
                    // Level 3, segment 2: two acid traps on the floor.
                    case 2:
                        List<Trap> traps1 = new LinkedList<Trap>();

                        // Column 3 is the right end of the first run on 2*V_UNIT.
                        Trap trap = new Trap(getTrap("acid"));
                        trap.setX(ScreenSize.H_UNIT * 3);
                        trap.setY(0);
                        trap.setCollisionOffsets(0, trap.getHeight() / 3.0F);
                        traps1.add(trap);

                        // The second acid pool uses the same offsets and sits at column 7, the
                        // right end of the second run.
                        Trap trap1 = new Trap(getTrap("acid"));
                        trap1.setX(ScreenSize.H_UNIT * 7);
                        trap1.setY(0);
                        trap1.setCollisionOffsets(0, trap1.getHeight() / 3.0F);
                        traps1.add(trap1);

                        segment.setTraps(traps1);
                        break;
                    // Level 3, segment 3: one moving saw per run.
                    case 3:
                        List<Trap> traps2 = new LinkedList<Trap>();

                        // The first saw starts on the low run, which covers columns 1 to 8 at
                        // 2*V_UNIT, and gets a range of 6 H_UNIT.
                        HorizontalTrap htrap1 = new HorizontalTrap(getTrap("saw1"));
                        htrap1.setX(ScreenSize.H_UNIT);
                        htrap1.setY(2 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        htrap1.setCollisionOffsets(htrap1.getWidth() / 10.0f, htrap1.getHeight() / 4.0f);
                        htrap1.setRange(6 * ScreenSize.H_UNIT);
                        traps2.add(htrap1);

                        // The second saw starts on the high run, which covers columns 10 to 15 at
                        // 4*V_UNIT, and gets a range of 4 H_UNIT.
                        HorizontalTrap htrap2 = new HorizontalTrap(getTrap("saw1"));
                        htrap2.setX(10 * ScreenSize.H_UNIT);
                        htrap2.setY(4 * ScreenSize.V_UNIT + ScreenSize.H_UNIT);
                        htrap2.setRange(4 * ScreenSize.H_UNIT);
                        htrap2.setCollisionOffsets(htrap2.getWidth() / 10.0f, htrap2.getHeight() / 4.0f);
                        traps2.add(htrap2);

                        segment.setTraps(traps2);
                        break;
                }
                break;
        }
    }

    /**
     * An empty override, so this dispatcher adds no extra images to any segment, whatever the
     * level or index.
     */
    @Override
    protected void setAdditionalImages(PlatformSegment segment, int segmentIndex){}

    /**
     * An empty override: the given list is ignored and nothing is stored, so passing textures here
     * has no effect on this dispatcher.
     */
    @Override
    public void setAdditionalTextures(List<Texture> textures) {}
}
