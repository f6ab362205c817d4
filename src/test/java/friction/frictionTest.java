package friction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class frictionTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Starts as main does (it plays at once), stops the run and raises the slope's top to 100: 45 degrees. */
  private static friction_2 slope45() throws Exception {
    friction_2 m = new friction_2(new String[0]);
    m._pause();
    JSlider s = (JSlider) m._view.getVisual("Slidercta");
    SwingUtilities.invokeAndWait(() -> s.setValue(800)); // yh over -100..150
    assertEquals(100, m.yh, 1e-9);
    assertEquals(Math.PI / 4, m.cta, 1e-12); // the slope's drag action restarts the block from rest at its top
    return m;
  }

  @Test
  void roughEnoughSlopeHoldsTheBlock() throws Exception {
    friction_2 m = slope45();
    JSlider s = (JSlider) m._view.getVisual("Slidermu");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // mu 1.2 > tan 45
    assertEquals(1.2, m.mu, 1e-12);
    assertEquals(m.m * m.g * Math.sin(m.cta), m.fr, 1e-12); // static friction matches the weight's pull
    assertEquals(0, m.nf, 0);
    double x = m.x;
    for (int k = 0; k < 10; k++) m._simulation.step();
    assertEquals(x, m.x, 0);
  }

  /** getA gave the force m*g*(sin - mu cos) as the acceleration: the 2 kg block ran twice too fast. */
  @Test
  void blockSlidesWithNetForceOverMass() throws Exception {
    friction_2 m = slope45();
    assertEquals(m.m * m.g * (Math.sin(m.cta) - 0.6 * Math.cos(m.cta)), m.nf, 1e-12);
    double t0 = m.t; // the run may have stepped before the pause
    for (int k = 0; k < 20; k++) m._simulation.step();
    assertEquals(1.0, m.t - t0, 1e-9);
    assertEquals(m.nf / m.m * (m.t - t0), Math.hypot(m.vx, m.vy), 1e-9);
  }
}
