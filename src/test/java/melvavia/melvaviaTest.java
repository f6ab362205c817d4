/*
 * Builds melvavia_2, a charge moving through the field of two coaxial current loops. It checks the
 * axial field at their midpoint against the sum of the two loops. Stepping must keep the speed
 * while turning the velocity, and the R slider must resize the loops.
 */
package melvavia;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JSlider;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class melvaviaTest {
  @AfterEach
  void dispose() {
    for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose();
  }

  /**
   * Magnitude of the three-component velocity.
   */
  static double speed(melvavia_2 m) { return Math.sqrt(m.vx * m.vx + m.vy * m.vy + m.vz * m.vz); }

  @Test
  void particleTurnsAtConstantSpeedInTheLoopsFieldAndSliderRMovesTheLoops() {
    melvavia_2 m = new melvavia_2(new String[0]);
    // at the centre of the pair, on the axis: each loop gives bcst*2*pi*R^2/(R^2+d^2)^1.5 (Biot-Savart)
    double d = (m.Y2 - m.Y1) / 2, onAxis = 2 * m.bcst * 2 * Math.PI * m.R * m.R / Math.pow(m.R * m.R + d * d, 1.5);
    // The tolerance is 1 percent of the expected field.
    assertEquals(onAxis, Math.abs(m.by), 1e-2 * onAxis);
    double v = speed(m), vx = m.vx;
    for (int i = 0; i < 20; i++) m._simulation.step();
    assertEquals(v, speed(m), 1e-6 * v); // qv x B does no work
    assertTrue(Math.abs(m.vx - vx) > 1, "the field turns the velocity");

    JSlider slider = (JSlider) m._view.getVisual("SliderR");
    slider.setValue(slider.getMaximum());
    // At the slider's maximum, R equals max, and outline point 5 lies at that radius in the x-z
    // plane.
    assertEquals(m.max, m.R, 1e-9);
    assertEquals(m.max, Math.hypot(m.PX[5], m.PZ[5]), 1e-9);
  }
}
