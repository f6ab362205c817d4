/*
 * Checks a charging RC circuit. The current starts at V0/R1 and decays as exp(-t/(R1·C)). Changing
 * R1 restarts the decay from (V0 - VC)/R1 with the new time constant.
 */
package garvetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class garvetiaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void chargingCurrentDecaysWithR1CAndR1SliderSetsItAgain() throws Exception {
    garvetia_2 m = new garvetia_2(new String[0]);
    assertTrue(m.charge);
    assertEquals(m.V0 / m.R1, m.I, 0);
    for (int k = 0; k < 20; k++) m._simulation.step();
    assertEquals(1, m.t, 1e-9);
    // At t = 1 the current is V0/R1·e^(-1/(R1·C)).
    assertEquals(m.V0 / m.R1 * Math.exp(-1 / (m.R1 * m.C)), m.I, 1e-9);

    JSlider s = (JSlider) m._view.getVisual("SliderR1");
    // One ninth of the 1 to 10 range gives R1 = 2.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 9)); // 1..10 in 9 ticks -> 2
    assertEquals(2, m.R1, 1e-12);
    // The new start current uses the capacitor voltage VC reached so far, not V0 alone.
    assertEquals((m.V0 - m.VC) / 2, m.I, 1e-12);
    for (int k = 0; k < 20; k++) m._simulation.step();
    // One more second at R1 = 2 decays that start value by e^(-1/(2C)).
    assertEquals((m.V0 - m.VC) / 2 * Math.exp(-1 / (2 * m.C)), m.I, 1e-9);
  }
}
