package reactionTime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class reactionTimeTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void click(reactionTime_2 m, String name) throws Exception {
    AbstractButton b = (AbstractButton) m._view.getVisual(name);
    SwingUtilities.invokeAndWait(b::doClick);
  }

  /** Runs until the light is red, brakes one step later and runs until the car has stopped. */
  private static void brakeAtRed(reactionTime_2 m) throws Exception {
    while (!m.canBrake) m._simulation.step();
    // Braking one step after red keeps the reaction time above zero.
    m._simulation.step();
    click(m, "brake");
    while (m.vx >= 0) m._simulation.step();
  }

  @Test
  void speedSliderSetsTheStartSpeedAndTheCarStopsOverVSquaredOver2A() throws Exception {
    reactionTime_2 m = new reactionTime_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("vx");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 5 / 7)); // 0..35 in 7 steps -> 25
    assertEquals(25, m.vi, 1e-9); // through the listener written apply ("vi")
    click(m, "reset");
    assertEquals(25, m.vx, 1e-9);
    m._simulation.step();
    assertEquals(m.x0 + 25 * m.dt, m.x, 1e-9);
    while (!m.canBrake) m._simulation.step();
    double v = m.vx, x = m.x;
    click(m, "brake");
    assertEquals(m.t - m.tRed, m.reactionTime, 1e-12);
    while (m.vx >= 0) m._simulation.step();
    assertTrue(m.showVT);
    double dv = m.vx; // a little past the stop: x runs v^2/2a, less dv^2/2a
    // With deceleration coef * -g, slowing from v to dv covers (v^2 - dv^2) / (2 coef (-g)).
    assertEquals((v * v - dv * dv) / (2 * m.coef * -m.g), m.x - x, 1e-6);
    assertEquals(m.x - m.xb, m.bx, 1e-12);
  }

  /** Reset left the last run's reaction time, brake point and brake time in place. */
  @Test
  void resetClearsTheLastRunsBrakeValues() throws Exception {
    reactionTime_2 m = new reactionTime_2(new String[0]);
    brakeAtRed(m);
    assertTrue(m.reactionTime > 0);
    click(m, "reset");
    // All three brake values go back to zero instead of keeping the last run's.
    assertEquals(0, m.reactionTime, 0);
    assertEquals(0, m.brakeTime, 0);
    assertEquals(0, m.xb, 0);
    while (!m.canBrake) m._simulation.step();
    assertEquals(m.x, m.bx, 1e-12); // no brake yet: the whole run so far, not negative
  }
}
