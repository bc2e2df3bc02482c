/*
 * Supplies the level's platform segments, first in a fixed order and then at random, and ends the
 * level with a flat closing segment. getPlatformSegment counts segments in the inherited
 * currentSegment and asks subclasses for traps through setTraps and for extras through
 * setAdditionalImages. Once the count passes totalNumberOfSegments it switches to getFinalSegment.
 * Along the way it tells the shared NinjaProgressTracker to stop coin dispatch and raises the two
 * final-segment flags that callers read through the public getters.
 */
package game.platforms;

import elneZo.elements.ScreenSize;
import elneZo.platforms.Platform;
import elneZo.platforms.PlatformSegment;
import elneZo.platforms.PlatformSegmentDispatcher;

import com.badlogic.gdx.graphics.Texture;

import game.support.NinjaProgressTracker;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public abstract class NinjaPlatformSegmentDispatcher extends PlatformSegmentDispatcher{

	
	/**
	 * Count of distinct segment layouts: the first four calls use layouts 0 to 3 in order, and
	 * later calls pick one of them at random.
	 */
	protected static final int NUMBER_OF_SEGMENTS = 4;
	/**
	 * Number of ordinary segments handed out before the closing segment is produced.
	 */
	protected int totalNumberOfSegments = 5;
	protected boolean finalSegmentCreated = false;
	protected boolean finalSegmentReached = false;
	
	public NinjaPlatformSegmentDispatcher(Texture platformLeft, Texture platform, Texture platformRight) {
		super(platformLeft, platform, platformRight);
	}
	
	public int getTotalNumberOfSegments()
	{
		return totalNumberOfSegments;
	}

	@Override
	protected PlatformSegment getPlatformSegment() {
		if(random == null)
		{
			random = new Random();
		}
		int seg = currentSegment < NUMBER_OF_SEGMENTS ? currentSegment : random.nextInt(NUMBER_OF_SEGMENTS);
		currentSegment++;
		if(currentSegment >= totalNumberOfSegments)
		{
			NinjaProgressTracker.getInstance().setStopCoinDispatch(true);
		}
		// This is checked before finalSegmentCreated can be set below, so reached turns true one
		// call after created does.
		if(finalSegmentCreated)
		{
			finalSegmentReached = true;
		}
		// Trace: entering with currentSegment at 4, seg is random, the count becomes 5, coin
		// dispatch stops and an ordinary segment with traps is built; entering with 5, the count
		// becomes 6 and the closing segment is built instead.
		PlatformSegment segment = currentSegment <= totalNumberOfSegments ? new PlatformSegment(0,getSegmentPlatforms(seg)) : new PlatformSegment(0, getFinalSegment());
		//determine if there will be traps
		if(currentSegment <= totalNumberOfSegments)
		{
			setTraps(segment, seg);
		}
		else
		{
			finalSegmentCreated = true;
		}
		//set any complementary objects besides platforms
		setAdditionalImages(segment, seg);
		
		return segment;
	}
	
	/**
	 * Empty hook for subclasses to attach images to a segment; it runs for the closing segment as
	 * well.
	 */
	protected void setAdditionalImages(PlatformSegment p, int segment)
	{
		
	}
	
	/**
	 * Called only for ordinary segments, with the layout index that built them.
	 */
	protected abstract void setTraps(PlatformSegment p, int segment);

	/**
	 * Builds ten one-unit tiles side by side at x = 1 to 10 horizontal units and height 2 vertical
	 * units, with the end textures on the outer two tiles and the middle texture on the eight
	 * between.
	 */
	public List<Platform> getFinalSegment()
	{
		List<Platform> plats = new LinkedList<Platform>();
		//this segment will be full platform and consists of 10 platforms (counting ends)
		Platform p = new Platform(ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platformLeft);
		plats.add(p);
		p = new Platform(2 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(3 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(4 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(5 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(6 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(7 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(8 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(9 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platform);
		plats.add(p);
		p = new Platform(10 * ScreenSize.H_UNIT, 2 * ScreenSize.V_UNIT, ScreenSize.H_UNIT, ScreenSize.H_UNIT, platformRight);
		plats.add(p);
		return plats;
	}

	public boolean isFinalSegmentCreated() {
		return finalSegmentCreated;
	}

	public boolean isFinalSegmentReached() {
		return finalSegmentReached;
	}
	
}
