package melvito;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class melvitoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void groundedSphereImageAndFieldLineBeads() {
    melvito_2 m = new melvito_2(new String[0]);
    assertTrue(m._isPlaying()); // the field lines grow without a first drag
    // Pause before reinitialising, so no step runs between _initialize and the checks.
    m._simulation.pause();
    m._initialize(); // the beads start again at the charge, whatever the run did before the pause
    // the image q2 at x2 makes the sphere (centre x1, radius R1) an equipotential at zero
    double a = 1.1, px = m.x1 + m.R1 * Math.cos(a), py = m.R1 * Math.sin(a);
    assertEquals(0, m.q / Math.hypot(px - m.x, py) + m.q2 / Math.hypot(px - m.x2, py), 1e-12);
    // F is the force between the charge and its image: k q q2 over their distance squared.
    assertEquals(m.k * m.q * m.q2 / ((m.x - m.x2) * (m.x - m.x2)), m.F, 1e-9);
    double x0 = m.X[0];
    m._simulation.step();
    // In one step a bead moves FK dt along the field.
    assertEquals(x0 + m.FK * m.dt, m.X[0], 1e-9); // the bead on the axis runs straight away from the charge
    assertEquals(0, m.Y[0], 1e-12);
  }

  /** Moving the Qo slider recomputed nothing: it had no drag action. */
  @Test
  void isolatedSphereChargeSliderRecomputesTheCentreCharge() throws Exception {
    melvito_2 m = new melvito_2(new String[0]);
    m._simulation.pause();
    // The CheckBox sets type to true, the case that has a centre charge.
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual("CheckBox")).doClick());
    assertTrue(m.type);
    JSlider s = (JSlider) m._view.getVisual("SliderQo");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // q0 = 50/(x-x1-R1)
    assertEquals(50 / (m.x - m.x1 - m.R1), m.q0, 1e-9);
    // The centre charge q1 is q0 less the image q2, so the sphere carries q0 in all.
    assertEquals(m.q0 - m.q2, m.q1, 1e-12);
    // The force adds the centre charge's pull to the image's.
    assertEquals(m.k * m.q * m.q2 / ((m.x - m.x2) * (m.x - m.x2)) + m.k * m.q1 * m.q / ((m.x - m.x1) * (m.x - m.x1)), m.F, 1e-9);
  }
}
