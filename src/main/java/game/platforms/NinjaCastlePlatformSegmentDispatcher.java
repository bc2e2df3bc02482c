/*
 * Builds the castle stages (level indices 7 to 9) from hard-coded data. The constructor reads the
 * current level index once from the NinjaLevelManager singleton and sets how many segments that
 * level has. getSegmentPlatforms turns a segment index into rows of tiles, and setTraps attaches
 * traps to a segment that has already been built. Both methods branch first on the stored level
 * index and then on the segment index, so a dispatcher keeps serving the level that was current
 * when it was created. Trap coordinates are written against the rows they sit on, so a row and its
 * traps must be edited together.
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
 * This class determines a set of data to specify the properties and stuff around an specific instance of a segment (traps, monsters, etc).
 */
public class NinjaCastlePlatformSegmentDispatcher extends NinjaPlatformSegmentDispatcher {

    /**
     * Level-specific data is chosen here, once. The index is read from the level manager at
     * construction, so the manager must already point at the intended castle level before this
     * dispatcher is built. Changing the level later does not change which layouts this object
     * returns.
     */
    public NinjaCastlePlatformSegmentDispatcher(Texture platformLeft, Texture platform, Texture platformRight) {
        // The three textures go to the parent first. The layouts below use them as the left cap,
        // middle tile and right cap of every row.
        super(platformLeft, platform, platformRight);
        // This inherited field is the outer switch key in both getSegmentPlatforms and setTraps.
        // It also selects the segment count just below.
        currentLevelIndex = NinjaLevelManager.getInstance().getCurrentLevelIndex();
        // Each castle level is two segments longer than the one before: 10, 12 and 14. Any other
        // index matches none of these branches and keeps whatever count the parent set.
        if (currentLevelIndex == 7) {
            totalNumberOfSegments = 10;
        } else if (currentLevelIndex == 8) {
            totalNumberOfSegments = 12;
        } else if (currentLevelIndex == 9) {
            totalNumberOfSegments = 14;
        }
    }

    /**
     * Only segment 0 is built here. It uses the same lookup as every other segment, so its layout
     * is case 0 of the current level in getSegmentPlatforms.
     */
    @Override
    protected void initSegment() {
        segments.add(new PlatformSegment(0, getSegmentPlatforms(0)));
    }

    /**
     * Every call returns a new list, so callers can keep it without later calls changing it.
     * Layouts exist only for segment indices 0 to 3 of levels 7, 8 and 9. Any other pair falls
     * through both switches and returns an empty list, not null.
     */
    @Override
    protected List<Platform> getSegmentPlatforms(int segmentIndex) {
        List<Platform> segmentPlatforms = new LinkedList<>();
        // Unlike the constructor's if-chain, this switch gives no platforms for an unknown level.
        // It does not fall back to the parent.
        switch (currentLevelIndex) {
            case 7:
                switch (segmentIndex) {
                    case 0:
                        // Every row is built the same way: tiles H_UNIT wide and H_UNIT high,
                        // placed one H_UNIT apart, with a left cap first, middle tiles after, and
                        // a right cap last. This row covers columns 1 to 10 at height 2 * V_UNIT,
                        // so its top surface is at 2 * V_UNIT + H_UNIT. setTraps uses that height
                        // for its drop spikes.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        // The second row starts in column 13, two units higher, which leaves
                        // columns 11 and 12 empty between the rows.
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 1:
                        // V_UNIT * 3 / 2 multiplies before it divides, giving one and a half units
                        // from the product. If V_UNIT is an integer type, reordering it as V_UNIT
                        // / 2 * 3 would drop the remainder first. For example, V_UNIT = 5 gives 7
                        // here but 6 the other way.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                        // This row starts in column 3, the same column as the lower row's right
                        // cap, so the two rows overlap in x and differ only in height. setTraps
                        // places spears at column 5 of this row.
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));

                        // This is the highest row in the segment: columns 9 to 15 at 6 * V_UNIT.
                        // Column 15 is the rightmost column any layout in this class uses.
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 2:
                        // Same layout as level 9 segment 1: rows at columns 1-4 and 7-8 on 2 *
                        // V_UNIT, then columns 10-15 on 5 * V_UNIT. Columns 5, 6 and 9 stay empty.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        // A two-tile row has only its two caps and no middle tile.
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        // setTraps puts a saw on column 12 of this row, at its top surface 5 *
                        // V_UNIT + H_UNIT.
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 3:
                        // A low row spans columns 1 to 8 at one and a half units. A higher row
                        // follows at columns 9 to 15 on 4 * V_UNIT, with no empty column between
                        // them.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
                        break;
                }
                // This break ends the level case. Without it, level 7 would fall into case 8 and
                // run level 8's inner switch too, adding a second layout to the same list.
                break;
            case 8:
                switch (segmentIndex) {
                    case 0:
                        // The lowest row in any castle layout: thirteen tiles at V_UNIT covering
                        // columns 1 to 13. setTraps places spears at columns 7 and 13 of it.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT, H_UNIT, H_UNIT, platformRight));

                        // A high row at 8 * V_UNIT over columns 5 to 11. A spear trap in setTraps
                        // hangs one tile height below this row's bottom edge, at column 10.
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 8, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 8, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 8, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 8, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 8, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 8, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 8, H_UNIT, H_UNIT, platformRight));

                        // A short two-tile ledge at the far right, columns 14 and 15, at 5 *
                        // V_UNIT.
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 1:
                        // Three rising rows: 1.5, 5 and 7 units high, with two empty columns
                        // between the first and second rows and one between the second and third.
                        // setTraps has no case for this segment.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 7, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 7, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 2:
                        // The longest low row in level 8: columns 1 to 9 at one and a half units.
                        // setTraps puts spears on its column 3.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));

                        // This three-tile row sits above the middle of the low row, over columns 4
                        // to 6.
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 7, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 7, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 7, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 3:
                        // Level 8's last layout has four rows. The first is columns 1 to 4 at 2 *
                        // V_UNIT, and setTraps puts fire below its right cap.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        // This two-tile row is directly above the left end of the first row, at 6
                        // * V_UNIT.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));

                        // The three-tile row at columns 13 to 15 starts one column after the 4 *
                        // V_UNIT row ends, and sits two units higher.
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                        break;
                }
                break;
            case 9:
                switch (segmentIndex) {
                    case 0:
                        // Level 9 opens with short pieces: a four-tile run, two two-tile ledges at
                        // 4 * V_UNIT in columns 7-8 and 11-12, and a three-tile run at 6 * V_UNIT.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 1:
                        // This is identical to level 7 segment 2. Only the traps setTraps adds
                        // differ.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
                        // This row at 5 * V_UNIT is the one the spears in setTraps use, at column
                        // 12.
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 2:
                        // V_UNIT * 5 / 2 gives two and a half units. It is computed like the 3 / 2
                        // heights, by multiplying first.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 5 / 2, H_UNIT, H_UNIT, platformRight));

                        // A three-tile row at columns 12 to 14. It stops one column short of the
                        // right edge used by the other rows.
                        segmentPlatforms.add(new Platform(H_UNIT * 12, V_UNIT * 6, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 6, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 6, H_UNIT, H_UNIT, platformRight));
                        break;
                    case 3:
                        // Identical to level 7 segment 0. setTraps also gives both the same
                        // drop-spike trap.
                        segmentPlatforms.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 5, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 10, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));

                        segmentPlatforms.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
                        segmentPlatforms.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
                        segmentPlatforms.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
                        break;
                }
                break;
        }
        // The list is returned as built. Platforms appear in the order they were added, left cap
        // to right cap, row by row.
        return segmentPlatforms;
    }

    /**
     * Builds one new list for each handled segment and hands it to segment.setTraps. Pairs with no
     * case, such as level 8 segment 1, level 9 segment 2 or any index above 3, get no call, so
     * that segment keeps whatever traps it already had. The locals traps and trap are declared
     * only in case 0 of each inner switch. Later cases can assign them because a switch body is
     * one scope, so moving case 0's declarations would stop the other cases compiling.
     */
    @Override
    protected void setTraps(PlatformSegment segment, int segmentIndex) {
        // The branches use the same level index as the platform lookup, so traps always line up
        // with the layout built for the same level.
        switch (currentLevelIndex) {
            case 7:
                switch(segmentIndex) {
                    case 0:
                        List<Trap> traps = new LinkedList<>();
                        // getTrap is called with a name, and its result is wrapped in a new
                        // VerticalTrap, so this segment gets its own trap object.
                        Trap trap = new VerticalTrap(getTrap("drop spikes"));
                        trap.setX(H_UNIT * 6);
                        // This y is the top surface of the 2 * V_UNIT row, since its tiles are
                        // H_UNIT high, and column 6 lies inside that row. The next statement casts
                        // to VerticalTrap because setRange exists only there while the variable is
                        // typed Trap; it sets a range of 8 * V_UNIT.
                        trap.setY(V_UNIT * 2 + H_UNIT);
                        ((VerticalTrap)trap).setRange(V_UNIT * 8);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    case 1:
                        traps = new LinkedList<>();
                        // These spears sit at column 5 at 5 * V_UNIT. That is the bottom height of
                        // the row spanning columns 3 to 7, not its top.
                        trap = new VerticalTrap(getTrap("spears"));
                        trap.setX(H_UNIT * 5);
                        trap.setY(V_UNIT * 5);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    case 2:
                        traps = new LinkedList<>();
                        // Fire is placed at y = 0, in column 4, below the right cap of the first
                        // row.
                        trap = new Trap(getTrap("fire"));
                        trap.setX(H_UNIT * 4);
                        trap.setY(0);
                        // Both offsets are one third of the trap's width. For example, a width of
                        // 90 gives 30 and 30.
                        trap.setCollisionOffsets(trap.getWidth() / 3, trap.getWidth() / 3);
                        traps.add(trap);

                        // The saw is set on top of the 5 * V_UNIT row (columns 10 to 15), at
                        // column 12: 5 * V_UNIT + H_UNIT.
                        trap = new Trap(getTrap("saw1"));
                        trap.setX(H_UNIT * 12);
                        trap.setY(V_UNIT * 5 + H_UNIT);
                        // The offsets are a tenth of the width and a quarter of the height. For
                        // example, width 100 and height 40 give 10 and 10.
                        trap.setCollisionOffsets(trap.getWidth() / 10, trap.getHeight() / 4);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    case 3:
                        traps = new LinkedList<>();
                        // This saw sits at column 2 on top of the row at one and a half units:
                        // V_UNIT * 3 / 2 + H_UNIT.
                        trap = new Trap(getTrap("saw1"));
                        trap.setX(H_UNIT * 2);
                        trap.setY(V_UNIT * 3 / 2 + H_UNIT);
                        trap.setCollisionOffsets(trap.getWidth() / 10, trap.getHeight() / 4);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                }
                // This break keeps level 7 from running level 8's trap switch after its own.
                break;
            case 8:
                switch(segmentIndex) {
                    case 0:
                        List<Trap> traps = new LinkedList<>();
                        // Spears are placed at column 7 at the ground row's own height, V_UNIT.
                        Trap trap = new VerticalTrap(getTrap("spears"));
                        trap.setX(H_UNIT * 7);
                        trap.setY(V_UNIT);
                        traps.add(trap);

                        // "spears 2" is placed at 8 * V_UNIT - H_UNIT, one tile height below the
                        // bottom of the high row, at its column 10.
                        trap = new VerticalTrap(getTrap("spears 2"));
                        trap.setX(H_UNIT * 10);
                        trap.setY(V_UNIT * 8 - H_UNIT);
                        traps.add(trap);

                        // A second "spears" trap is placed on the ground row's right cap, column
                        // 13.
                        trap = new VerticalTrap(getTrap("spears"));
                        trap.setX(H_UNIT * 13);
                        trap.setY(V_UNIT);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    // Level 8 has no case 1, so segment 1 of this level receives no traps from
                    // here.
                    case 2:
                        traps = new LinkedList<>();
                        // These spears are set on column 3 of the row at one and a half units, at
                        // that row's bottom height.
                        trap = new VerticalTrap(getTrap("spears"));
                        trap.setX(H_UNIT * 3);
                        trap.setY(V_UNIT * 3 / 2);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    case 3:
                        traps = new LinkedList<>();
                        // This uses the same fire placement as level 7 segment 2: column 4 at y =
                        // 0, below the first row's right cap.
                        trap = new Trap(getTrap("fire"));
                        trap.setX(H_UNIT * 4);
                        trap.setY(0);
                        trap.setCollisionOffsets(trap.getWidth() / 3, trap.getWidth() / 3);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                }
                // This break keeps level 8 from running level 9's trap switch.
                break;
            case 9:
                switch(segmentIndex) {
                    case 0:
                        List<Trap> traps = new LinkedList<>();
                        // Level 9 segment 0 gets only a fire trap below the four-tile row's right
                        // cap.
                        Trap trap = new Trap(getTrap("fire"));
                        trap.setX(H_UNIT * 4);
                        trap.setY(0);
                        trap.setCollisionOffsets(trap.getWidth() / 3, trap.getWidth() / 3);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    case 1:
                        traps = new LinkedList<>();
                        // This segment has the same layout and first trap as level 7 segment 2.
                        // The second trap differs: a VerticalTrap with spears instead of a saw,
                        // placed at the row's bottom height of 5 * V_UNIT and given the saw's
                        // collision offsets.
                        trap = new Trap(getTrap("fire"));
                        trap.setX(H_UNIT * 4);
                        trap.setY(0);
                        trap.setCollisionOffsets(trap.getWidth() / 3, trap.getWidth() / 3);
                        traps.add(trap);

                        trap = new VerticalTrap(getTrap("spears"));
                        trap.setX(H_UNIT * 12);
                        trap.setY(V_UNIT * 5);
                        trap.setCollisionOffsets(trap.getWidth() / 10, trap.getHeight() / 4);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                    // Level 9 has no case 2. Segment 3 repeats level 7 segment 0's drop spikes, on
                    // the same layout, at the same top surface and with the same range.
                    case 3:
                        traps = new LinkedList<>();
                        trap = new VerticalTrap(getTrap("drop spikes"));
                        trap.setX(H_UNIT * 6);
                        trap.setY(V_UNIT * 2 + H_UNIT);
                        ((VerticalTrap)trap).setRange(V_UNIT * 8);
                        traps.add(trap);
                        segment.setTraps(traps);
                        break;
                }
                // This is the last level branch. Any other level index leaves the segment's traps
                // unchanged.
                break;
        }
    }

    /**
     * Castle segments get no extra images. The body is empty, so calling this leaves the segment
     * unchanged.
     */
    @Override
    protected void setAdditionalImages(PlatformSegment segment, int segmentIndex) {

    }

    /**
     * The list passed in is neither stored nor read. This class renders platforms only from the
     * three textures given to its constructor.
     */
    @Override
    public void setAdditionalTextures(List<Texture> textures) {

    }

}
