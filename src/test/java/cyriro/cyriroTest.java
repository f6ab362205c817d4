package cyriro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class cyriroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void startsAsTheRightAnglePrismOfTheResetGeometry() {
    cyriro_2 m = new cyriro_2(new String[0]);
    // vertices (0,-60), (0,60), (60,0): setprism must keep them when the apex is already 90 degrees
    assertEquals(0, m.px[1], 1e-9);
    assertEquals(60, m.py[1], 1e-9);
    assertEquals(90, m.prismc, 1e-9);
  }

  @Test
  void rightAnglePrismReflectsTheRayBackAndApexSlider() throws Exception {
    cyriro_2 m = new cyriro_2(new String[0]);
    // A single step traces the whole ray path.
    m._simulation.step();
    // enters normally at (0,30), total internal reflection at 45 degrees twice, leaves at (0,-30)
    double[][] hits = {{0, 30}, {30, 30}, {30, -30}, {0, -30}};
    for (int i = 0; i < 4; i++) {
      // Hit points are compared to 1e-6, looser than the intensities.
      assertEquals(hits[i][0], m.tx[i], 1e-6);
      assertEquals(hits[i][1], m.ty[i], 1e-6);
    }
    // With index 1.5: (0.5/2.5)^2 = 0.04.
    assertEquals(0.04, m.I2[0], 1e-12); // ((n-1)/(n+1))^2 reflected at normal incidence
    assertEquals(0, m.I2[1], 0); // nothing leaves at 45 degrees: 1.5*sin 45 > 1

    JSlider s = (JSlider) m._view.getVisual("Sliderprismc");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 13)); // 30..160 in 13 steps -> 60
    assertEquals(60, m.prismc, 1e-9);
    // The apex angle is taken at vertex 2, between the edges to vertices 1 and 3.
    double ax = m.px[1] - m.px[2], ay = m.py[1] - m.py[2], bx = m.px[3] - m.px[2], by = m.py[3] - m.py[2];
    assertEquals(60, Math.toDegrees(Math.acos((ax * bx + ay * by) / Math.hypot(ax, ay) / Math.hypot(bx, by))), 1e-9);
  }
}
