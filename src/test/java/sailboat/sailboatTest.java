package sailboat;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class sailboatTest {
  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void boatReachesTheSpeedWhereTheSailsPushAlongTheHullMeetsTheDrag() throws Exception {
    sailboat_2 m = new sailboat_2(new String[0]);
    JSlider sail = (JSlider) m._view.getVisual("cta2");
    SwingUtilities.invokeAndWait(() -> sail.setValue(sail.getMaximum() * 5 / 6)); // -90 + 180*5/6 = 60 degrees to the hull
    assertEquals(60, m.cta2a, 1e-9);
    assertEquals(m.cta + 60 * Math.PI / 180, m.cta2, 1e-9);
    // 300 steps let the speed settle at its steady value.
    for (int i = 0; i < 300; i++) m._simulation.step();
    // steady: L (V sin d + w cos s) sin(-d) = b V, with d the sail's angle to the hull and s its heading
    double d = Math.PI / 3, s = m.cta + d;
    // Solving the steady equation for V: V (b + L sin^2 d) = -L w cos s sin d.
    double v = -m.L * m.wsize * Math.cos(s) * Math.sin(d) / (m.b + m.L * Math.sin(d) * Math.sin(d));
    assertEquals(v * Math.cos(m.cta), m.vx, 1e-6);
    assertEquals(v * Math.sin(m.cta), m.vy, 1e-6);
    assertTrue(v > 1, "v = " + v);
    assertEquals(m.b * v, m.bf, 1e-6);
    // the boat stays put and the velocity arrow shows its velocity
    assertEquals(m.x0, m.x, 0);
    assertEquals(m.vx, m.gvx, 0);
  }
}
