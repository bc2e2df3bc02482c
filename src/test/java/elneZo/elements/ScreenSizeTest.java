/*
 * Checks that ScreenSize.resize reads Gdx.graphics into its static edges and that Speed scales
 * per-frame speeds to the new size, then restores 1280x720 because both are static.
 */
package elneZo.elements;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;

import org.junit.Test;

public class ScreenSizeTest {

	private static void screen(int width, int height) {
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(width);
		when(graphics.getHeight()).thenReturn(height);
		Gdx.graphics = graphics;
	}

	@Test
	public void aResizeMovesTheFarEdgesAndTheSpeedsThatEachFrameScales() {
		screen(1280, 720);
		ScreenSize.resize();
		screen(1920, 1080);
		ScreenSize.resize();
		// One frame's duration at 1920x1080 gives H 19 and V 10; resizing twice shows that the
		// second size replaces the first.
		Speed.adjust(Speed.FRAME_DURATION);
		try {
			assertEquals(1920, ScreenSize.RIGHT);
			assertEquals(1080, ScreenSize.UP);
			assertEquals(19, Speed.H, 0);
			assertEquals(10, Speed.V, 0);
		} finally {
			screen(1280, 720);
			ScreenSize.resize();
		}
	}
}
