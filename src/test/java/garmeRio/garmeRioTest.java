/*
 * Checks balls released on inclines of different slopes. After 2 seconds each ball's KY equals its
 * drop ys - y. The upright track is in free fall, and the flattest track has dropped least.
 * Initialize resets time, positions and KY.
 */
package garmeRio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class garmeRioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void ballsOnAllInclinesGainTheSpeedOfTheirDrop() throws Exception {
    garmeRio_2 m = new garmeRio_2(new String[0]);
    // Forty steps bring t to 2.
    for (int k = 0; k < 40; k++) m._simulation.step();
    assertEquals(2, m.t, 1e-9);
    // Ball 0 is on the upright track: ys - g·2²/2.
    assertEquals(m.ys[0] - m.g * 2 * 2 / 2, m.y[0], 1e-9); // the upright track: free fall
    // For each of the n balls, KY must equal the height lost.
    for (int i = 0; i < m.n; i++) assertEquals(m.ys[i] - m.y[i], m.KY[i], 1e-9); // v^2/2g = drop
    assertTrue(m.y[m.n - 1] > m.y[0]); // the flattest incline is slowest down

    // After initialize the last ball is back at its start height with KY 0.
    AbstractButton init = (AbstractButton) m._view.getVisual("initialize");
    SwingUtilities.invokeAndWait(init::doClick);
    assertEquals(0, m.t, 0);
    assertEquals(m.ys[m.n - 1], m.y[m.n - 1], 0);
    assertEquals(0, m.KY[m.n - 1], 0);
  }
}
