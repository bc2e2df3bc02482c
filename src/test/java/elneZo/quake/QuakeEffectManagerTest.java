/*
 * Runs the shared quake effect with mirrored bounds on both axes and checks each offset step, the
 * range reached and the final rest at zero.
 */
package elneZo.quake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuakeEffectManagerTest {

	@Test
	public void bothAxesStepBackAndForthBetweenTheirClosingBoundsThenSettleAtZero() {
		QuakeEffectManager quake = QuakeEffectManager.getInstance();
		quake.reset();
		// Horizontal bounds run from -10 to 10 and vertical ones are mirrored; each step is
		// checked to be at most 3, and the 200-call cap stops the loop.
		quake.setHorizontalParameters(-10, 10, 3, 2);
		quake.setVerticalParameters(10, -10, 3, 2);
		float[] least = {0, 0}, most = {0, 0}, last = {0, 0};
		for (int i = 0; i < 200 && quake.isInProgress(); i++) {
			quake.quake();
			float[] now = {quake.getQuakeOffsetX(), quake.getQuakeOffsetY()};
			for (int axis = 0; axis < 2; axis++) {
				assertTrue(Math.abs(now[axis] - last[axis]) <= 3);
				least[axis] = Math.min(least[axis], now[axis]);
				most[axis] = Math.max(most[axis], now[axis]);
			}
			last = now;
		}
		assertFalse(quake.isInProgress());
		for (int axis = 0; axis < 2; axis++) {
			assertEquals(-10, least[axis], 0);
			assertEquals(10, most[axis], 0);
			assertEquals(0, last[axis], 0);
		}
		// Reset again because the manager is a singleton that other tests use too.
		quake.reset();
	}
}
