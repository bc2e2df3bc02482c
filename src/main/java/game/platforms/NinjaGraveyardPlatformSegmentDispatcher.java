/*
 * Builds hand-placed platform and trap layouts for the graveyard levels, whose level indexes are
 * 4, 5 and 6. The constructor reads the current level index once from the NinjaLevelManager
 * singleton and sets how many segments the level has. getSegmentPlatforms and setTraps then both
 * switch on that stored index and on a segment index from 0 to 3. Platforms are runs of tiles
 * spaced one H_UNIT apart, each run made of a left cap, middle tiles and a right cap. Each trap's
 * y is the y of the tile row it stands on plus H_UNIT, so a row and its traps must be moved
 * together. An unlisted level or segment index yields an empty tile list and leaves the segment's
 * traps unset.
 */
package game.platforms;

import static elneZo.elements.ScreenSize.H_UNIT;
import static elneZo.elements.ScreenSize.V_UNIT;

import elneZo.platforms.Platform;
import elneZo.platforms.PlatformSegment;

import com.badlogic.gdx.graphics.Texture;

import game.enemies.HorizontalTrap;
import game.enemies.Trap;
import game.enemies.VerticalTrap;
import game.levels.NinjaLevelManager;

import java.util.LinkedList;
import java.util.List;

public class NinjaGraveyardPlatformSegmentDispatcher extends NinjaPlatformSegmentDispatcher {

	/**
	 * The level index is read only here, so this object must be built after the level manager's
	 * current index is set; a later level change is not picked up. Levels 4, 5 and 6 get 8, 10 and
	 * 12 segments. For any other index, totalNumberOfSegments keeps the value it had after the
	 * superclass constructor ran.
	 */
	public NinjaGraveyardPlatformSegmentDispatcher(Texture platformLeft, Texture platform, Texture platformRight) {
		super(platformLeft, platform, platformRight);
		currentLevelIndex = NinjaLevelManager.getInstance().getCurrentLevelIndex();
		if (currentLevelIndex == 4) {
			totalNumberOfSegments = 8;
		} else if (currentLevelIndex == 5) {
			totalNumberOfSegments = 10;
		} else if (currentLevelIndex == 6) {
			totalNumberOfSegments = 12;
		}
	}
	
	/**
	 * Builds only the layout for segment index 0 and appends it, tagged 0, to the inherited
	 * segments list. setTraps is not called from here.
	 */
	protected void initSegment() {
		segments.add(new PlatformSegment(0, getSegmentPlatforms(0)));
	}
	
	/**
	 * Creates new Platform objects and a new list on each call, so two calls never share tile
	 * objects. A level other than 4 to 6, or a segment index other than 0 to 3, returns the empty
	 * list.
	 */
	protected List<Platform> getSegmentPlatforms(int platformSegmentIndex) {
		// This local list is named segments and hides the inherited segments field for the whole
		// method, so the field could only be reached here as this.segments.
		List<Platform> segments = new LinkedList<Platform>();

		switch (currentLevelIndex) {
		case 4:
			// Level 4 layouts. Each tile's x is one H_UNIT past the tile before it, so x multiples
			// 1 to 10 give ten touching tiles. A skipped multiple leaves a gap the player has to
			// cross.
			switch (platformSegmentIndex) {
			// Floor row at V_UNIT from x 1 to 10, then a pair at V_UNIT*4 on x 12 and 13, then a
			// row at V_UNIT*7 from x 13 to 15. Column 13 is used at both heights.
			case 0:
				// Segment number 0
				segments.add(new Platform(H_UNIT, V_UNIT, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 9, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 10, V_UNIT, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 7, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 7, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 7, H_UNIT, H_UNIT, platformRight));				
				break;
			case 1:
				// Segment number 1
				segments.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));	
				// Three short rows at V_UNIT*2 (x 1 to 3, 6 to 8 and 11 to 12) are split by
				// two-column gaps: 4 and 5, then 9 and 10. After them comes a pair at V_UNIT*4 on
				// x 14 and 15.
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));			
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));				
				break;
				
			case 2:
				// Segment number 2
				segments.add(new Platform(H_UNIT, V_UNIT, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT, H_UNIT, H_UNIT, platformRight));								
				// jump blocks
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
				
				break;
			// This layout is repeated tile for tile as segment 3 of levels 5 and 6. Editing one
			// copy does not change the others.
			case 3:
				// Segment number 3
				segments.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
				
				break;	
			}
			break;
		// Level 5 layouts follow the same tile spacing as level 4.
		case 5:
			switch (platformSegmentIndex) {
			case 0:
				// Segment number 0
				segments.add(new Platform(H_UNIT, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));	
				// Second row at V_UNIT*3/2, x 7 to 15. Its full x span is what the range of the
				// blades in setTraps is matched to.
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 16, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));			
				break;
			case 1:
				// Segment number 1
				segments.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));	
				// This upper row starts at x 3, the same column as the right cap just below it at
				// V_UNIT*3/2. The two rows share that column at different heights.
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));			
				
				break;
				
			case 2:
				// Segment number 2
				segments.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));				
				
				break;
			case 3:
				// Segment number 3
				segments.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
				
				break;	
			}
			break;
		// Level 6 layouts.
		case 6:
			switch (platformSegmentIndex) {
			case 0:
				// Segment number 0
				segments.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 7, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 7, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 7, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 7, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 7, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 7, H_UNIT, H_UNIT, platformRight));	
				break;
			case 1:
				// Segment number 1
				segments.add(new Platform(H_UNIT, V_UNIT * 3, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 3, H_UNIT, H_UNIT, platform));	
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 3, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 3, H_UNIT, H_UNIT, platformRight));			
				
				break;
				
			case 2:
				// Segment number 2
				segments.add(new Platform(H_UNIT, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 2, H_UNIT, H_UNIT, platformRight));		
				// jump blocks
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 5, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 5, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 5, H_UNIT, H_UNIT, platformRight));				
				
				break;
			case 3:
				// Segment number 3
				segments.add(new Platform(H_UNIT, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 2, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 3, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 4, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 5, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 6, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 7, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 8, V_UNIT * 3 / 2, H_UNIT, H_UNIT, platformRight));
				// jump blocks
				segments.add(new Platform(H_UNIT * 9, V_UNIT * 4, H_UNIT, H_UNIT, platformLeft));
				segments.add(new Platform(H_UNIT * 10, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 11, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 12, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 13, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 14, V_UNIT * 4, H_UNIT, H_UNIT, platform));
				segments.add(new Platform(H_UNIT * 15, V_UNIT * 4, H_UNIT, H_UNIT, platformRight));
				
				break;	
			}
			break;
		}

		// The list is returned even when no case matched, so callers get an empty list rather than
		// null.
		return segments;
	}
	
	/**
	 * Each handled case builds a new trap list and passes it to segment.setTraps. Some
	 * combinations have no case: level 4 index 1, level 6 index 0, any index past 3 and any other
	 * level. For these, segment is not touched. Cross and grave traps get a horizontal collision
	 * offset of a third of their width, blades a fifth. The vertical offset is 0 wherever offsets
	 * are set.
	 */
	protected void setTraps(PlatformSegment segment, int platformSegmentIndex) {
		
		switch (currentLevelIndex) {
		case 4:			
			switch (platformSegmentIndex) {
			case 0:
				List<Trap> traps = new LinkedList<>();
				// The trap kind is chosen by the string key passed to getTrap. A new Trap is
				// wrapped around the result for each placement.
				Trap firstFire = new Trap(getTrap("cross"));
				firstFire.setX(H_UNIT * 5);
				firstFire.setCollisionOffsets(firstFire.getWidth() / 3f, 0);
				// With V_UNIT 20 and H_UNIT 30, this y is 20 + 30 = 50, one tile above the floor
				// row at V_UNIT. Both fires, at x 5 and x 9, lie inside that row's span of 1 to
				// 10.
				firstFire.setY(V_UNIT * 1 + H_UNIT * 1);
				traps.add(firstFire);

				Trap secondFire = new Trap(getTrap("cross"));
				secondFire.setCollisionOffsets(secondFire.getWidth() / 3f, 0);
				secondFire.setX(H_UNIT * 9);
				secondFire.setY(V_UNIT * 1 + H_UNIT * 1);
				traps.add(secondFire);

				segment.setTraps(traps);
				break;
				
			case 2:
				List<Trap> secondTraps = new LinkedList<>();
				Trap firstBlade = new Trap(getTrap("blades"));
				// Blades use a fifth of their width as collision offset, narrower in proportion
				// than the third used for cross and grave.
				firstBlade.setCollisionOffsets(firstBlade.getWidth() / 5f, 0);				
				firstBlade.setX(H_UNIT * 7);
				// Placed on the V_UNIT*4 row, which spans x 5 to 12. x 7 and x 10 both fall inside
				// it.
				firstBlade.setY(V_UNIT * 4 + H_UNIT * 1);
				secondTraps.add(firstBlade);

				Trap secondBlade = new Trap(getTrap("blades"));
				secondBlade.setCollisionOffsets(secondBlade.getWidth() / 5f, 0);
				secondBlade.setX(H_UNIT * 10);
				secondBlade.setY(V_UNIT * 4 + H_UNIT * 1);
				secondTraps.add(secondBlade);

				segment.setTraps(secondTraps);
				break;
			case 3:

				List<Trap> thirdTraps = new LinkedList<>();
				// Vertical trap at x 4 on the V_UNIT*3/2 row, given V_UNIT*9 through setRange. No
				// collision offsets are set on it.
				VerticalTrap firstWoodenSpike = new VerticalTrap(getTrap("falling wooden spikes"));
				firstWoodenSpike.setX(H_UNIT * 4);
				firstWoodenSpike.setY(V_UNIT * 3 / 2 + H_UNIT * 1);
				firstWoodenSpike.setRange(V_UNIT * 9);
				thirdTraps.add(firstWoodenSpike);

				Trap grave = new Trap(getTrap("grave"));
				grave.setCollisionOffsets(grave.getWidth() / 3f, 0);
				// x 12 at V_UNIT*4 puts the grave on the upper row (x 9 to 15), not on the lower
				// one.
				grave.setX(H_UNIT * 12);
				grave.setY(V_UNIT * 4 + H_UNIT * 1);
				thirdTraps.add(grave);

				segment.setTraps(thirdTraps);
				
				break;			
			}
			
			break;
			
		case 5:
			
			switch (platformSegmentIndex) {
			case 0:
				List<Trap> traps = new LinkedList<>();
				HorizontalTrap topBlades = new HorizontalTrap(getTrap("blades"));
				topBlades.setCollisionOffsets(topBlades.getWidth() / 5f, 0);				
				topBlades.setX(H_UNIT * 7);
				topBlades.setY(V_UNIT * 3 / 2 + H_UNIT * 1);
				// The row under these blades runs from x 7 to x 15. The range of 8*H_UNIT equals
				// 15 - 7, the distance between the first and last tiles' x.
				topBlades.setRange(H_UNIT * 8);
				traps.add(topBlades);

				segment.setTraps(traps);
				break;
			case 1:
				List<Trap> secondTraps = new LinkedList<>();
				Trap firstFire = new Trap(getTrap("cross"));
				firstFire.setX(H_UNIT * 5);
				firstFire.setCollisionOffsets(firstFire.getWidth() / 3f, 0);
				// Both fires stand on the V_UNIT*5 rows: x 5 on the run from 3 to 7, and x 12 on
				// the run from 10 to 15.
				firstFire.setY(V_UNIT * 5 + H_UNIT * 1);
				secondTraps.add(firstFire);

				Trap secondFire = new Trap(getTrap("cross"));
				secondFire.setX(H_UNIT * 12);
				secondFire.setCollisionOffsets(secondFire.getWidth() / 3f, 0);
				secondFire.setY(V_UNIT * 5 + H_UNIT * 1);
				secondTraps.add(secondFire);

				segment.setTraps(secondTraps);

				break;
				
			case 2:

				List<Trap> thirdTraps = new LinkedList<>();
				VerticalTrap fallingWoodenSpike = new VerticalTrap(getTrap("falling wooden spikes"));
				fallingWoodenSpike.setX(H_UNIT * 2);
				// x 2 at V_UNIT*2 places the spike on the first row of this segment's layout,
				// which spans x 1 to 5.
				fallingWoodenSpike.setY(V_UNIT * 2 + H_UNIT * 1);
				fallingWoodenSpike.setRange(V_UNIT * 9);
				thirdTraps.add(fallingWoodenSpike);

				segment.setTraps(thirdTraps);
				
				break;
			case 3:
				
				List<Trap> fourthTraps = new LinkedList<>();
				HorizontalTrap leftBlades = new HorizontalTrap(getTrap("blades"));
				leftBlades.setCollisionOffsets(leftBlades.getWidth() / 5f, 0);				
				leftBlades.setX(H_UNIT);
				leftBlades.setY(V_UNIT * 3 / 2 + H_UNIT * 1);
				// Same fit as level 5 segment 0: the row spans x 1 to 8 and the range is 7*H_UNIT.
				leftBlades.setRange(H_UNIT * 7);
				fourthTraps.add(leftBlades);

				segment.setTraps(fourthTraps);

				break;			
			}
			break;
		
		case 6:

			// Segment 0 of level 6 has no case here, so it is given no traps.
			switch (platformSegmentIndex) {
			case 1:
				List<Trap> firstTraps = new LinkedList<>();
				HorizontalTrap leftBlades = new HorizontalTrap(getTrap("blades"));
				leftBlades.setCollisionOffsets(leftBlades.getWidth() / 5f, 0);				
				leftBlades.setX(H_UNIT);
				leftBlades.setY(V_UNIT * 3 + H_UNIT * 1);
				// Starting at x 1, a range of 6 columns reaches x 7, the column where the spike
				// below is placed.
				leftBlades.setRange(H_UNIT * 6);
				firstTraps.add(leftBlades);

				VerticalTrap fallingWoodenSpike = new VerticalTrap(getTrap("falling wooden spikes"));
				fallingWoodenSpike.setX(H_UNIT * 7);
				fallingWoodenSpike.setY(V_UNIT * 3 + H_UNIT * 1);
				// The spike's range here is V_UNIT*8, one unit less than the V_UNIT*9 used on
				// levels 4 and 5.
				fallingWoodenSpike.setRange(V_UNIT * 8);
				firstTraps.add(fallingWoodenSpike);

				HorizontalTrap rightBlades = new HorizontalTrap(getTrap("blades"));
				rightBlades.setCollisionOffsets(rightBlades.getWidth() / 5f, 0);				
				rightBlades.setX(H_UNIT * 9);
				rightBlades.setY(V_UNIT * 3 + H_UNIT * 1);
				// From x 9 plus 6 columns gives x 15, the last tile of the row.
				rightBlades.setRange(H_UNIT * 6);
				firstTraps.add(rightBlades);
				
				segment.setTraps(firstTraps);
				break;
				
			case 2:
				List<Trap> secondTraps = new LinkedList<>();
				Trap firstFire = new Trap(getTrap("cross"));
				firstFire.setX(H_UNIT * 12);
				firstFire.setCollisionOffsets(firstFire.getWidth() / 3f, 0);
				// x 12 lands on the V_UNIT*5 run, which spans x 10 to 15.
				firstFire.setY(V_UNIT * 5 + H_UNIT * 1);
				secondTraps.add(firstFire);

				segment.setTraps(secondTraps);
				break;

			case 3:

				List<Trap> thirdTraps = new LinkedList<>();
				Trap grave = new Trap(getTrap("grave"));
				grave.setX(H_UNIT * 3);
				grave.setCollisionOffsets(grave.getWidth() / 3f, 0);
				grave.setY(V_UNIT * 3 / 2 + H_UNIT * 1);
				thirdTraps.add(grave);
				
				// These blades are a plain Trap with no setRange call, unlike the HorizontalTrap
				// secondBlades that follows.
				Trap firstBlade = new Trap(getTrap("blades"));
				firstBlade.setX(H_UNIT * 6);
				firstBlade.setCollisionOffsets(firstBlade.getWidth() / 5f, 0);
				firstBlade.setY(V_UNIT * 3 / 2 + H_UNIT * 1);
				thirdTraps.add(firstBlade);

				HorizontalTrap secondBlades = new HorizontalTrap(getTrap("blades"));
				secondBlades.setCollisionOffsets(secondBlades.getWidth() / 5f, 0);				
				secondBlades.setX(H_UNIT * 9);
				secondBlades.setY(V_UNIT * 4 + H_UNIT * 1);
				// The V_UNIT*4 row spans x 9 to 15, so a range of 6*H_UNIT equals 15 - 9.
				secondBlades.setRange(H_UNIT * 6);
				thirdTraps.add(secondBlades);
				
				segment.setTraps(thirdTraps);
				break;	
			}
			break;
		}
	}

	/**
	 * Empty body: this dispatcher adds no extra images to any segment.
	 */
	protected void setAdditionalImages(PlatformSegment platformSegment, int platformSegmentIndex) {	
			
	}
	
	/**
	 * Empty body: the texture list passed in is not stored or used.
	 */
	public void setAdditionalTextures(List<Texture> textures) {

	}
}
