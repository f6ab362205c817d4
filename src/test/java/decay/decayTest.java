/*
 * Checks the decay model through its Swing view. The slider sets the per-update probability p. The
 * play button runs the simulation until t passes 0.2 or two seconds elapse. The grid is then
 * counted and compared with count and ratio.
 */
package decay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class decayTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void nucleiDecayWhilePlayingAndRatioCountsTheRest() throws Exception {
    decay_2 m = new decay_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("Slider");
    // The slider change runs on the event thread through invokeAndWait, so the model's listener
    // has already set p when the assertion reads it.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum()));
    assertEquals(0.02, m.p, 1e-12);

    JButton play = (JButton) m._view.getVisual("playpause");
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(m._isPlaying());
    // Polling has a two-second deadline, so the test ends even if t never reaches 0.2.
    long end = System.currentTimeMillis() + 2000;
    while (m.t < 0.2 && System.currentTimeMillis() < end) Thread.sleep(20);
    SwingUtilities.invokeAndWait(play::doClick);
    // The second click and the direct pause both stop the run before the grid is read, so data,
    // count and ratio describe the same state.
    m._simulation.pause();
    assertEquals("play", play.getText());

    int left = 0;
    // A cell holding 0 counts as a nucleus still left; the ratio divides that count by the 1600
    // cells.
    for (int[] row : m.data) for (int d : row) if (d == 0) left++;
    assertEquals(left, m.count);
    assertEquals(left / 1600.0, m.ratio, 1e-12);
    assertTrue(left < 1600); // with p = 0.02 per update, 1600 nuclei never all survive
  }
}
