/*
 * Builds the jaltero_2 model, steps it 40 times and checks that two pulses lie on one another and
 * add up where they meet. It then clicks the "dark" control and checks both the flag it flips and
 * the alpha of the colour clr.
 */
package jaltero;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class jalteroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Returns the largest element of a, or negative infinity for an empty array, so an empty profile
   * fails the comparison instead of passing it.
   */
  private static double max(double[] a) {
    double m = Double.NEGATIVE_INFINITY;
    for (double v : a) m = Math.max(m, v);
    return m;
  }

  @Test
  void meetingPulsesAddUpAndTheHideBoxDimsTheWalls() throws Exception {
    jaltero_2 m = new jaltero_2(new String[0]);
    for (int k = 0; k < 40; k++) m._simulation.step();
    // after 2 s at 100/3 each, the two pulses starting 133.3 apart lie on one another
    assertEquals(m.x1, m.x2, 1e-9);
    // While the two pulses overlap, the summed profile Y peaks at twice the single pulse YP.
    assertEquals(2 * max(m.YP), max(m.Y), 1e-9);

    AbstractButton dark = (AbstractButton) m._view.getVisual("dark");
    SwingUtilities.invokeAndWait(dark::doClick);
    assertFalse(m.dark);
    // With dark false, clr carries alpha 64.
    assertEquals(64, ((Color) m.clr).getAlpha());
  }
}
