package gallelix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class gallelixTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Where the ray from the source (sx, sy) under water to the eye point (ex, ey) crosses the surface. */
  static double cross(double n1, double n2, double sx, double sy, double ex, double ey) {
    double a = sx, b = ex;
    for (int k = 0; k < 200; k++) {
      double c = (a + b) / 2;
      double f = n1 * (ex - c) / Math.hypot(ex - c, ey) - n2 * (c - sx) / Math.hypot(c - sx, sy);
      if (f * (ex - sx) > 0) a = c; else b = c;
    }
    return (a + b) / 2;
  }

  /** The apparent image {x, y} of (sx, sy): the rays to the two eye points traced back to where they meet. */
  static double[] image(gallelix_2 m, double sx, double sy) {
    double cl = cross(m.n1, m.n2, sx, sy, m.eyel, m.eyey), cr = cross(m.n1, m.n2, sx, sy, m.eyer, m.eyey);
    double ml = (m.eyel - cl) / m.eyey, mr = (m.eyer - cr) / m.eyey;
    double y = (cr - cl) / (ml - mr);
    return new double[] {cl + ml * y, y};
  }

  @Test
  void fishSwimsAndItsImageFollowsTheWaterIndex() throws Exception {
    gallelix_2 m = new gallelix_2(new String[0]); // plays at once
    AbstractButton play = (AbstractButton) m._view.getVisual("play");
    SwingUtilities.invokeAndWait(play::doClick);
    assertEquals(true, m._isPaused());
    double x = m.fishx;
    for (int k = 0; k < 10; k++) m._simulation.step();
    assertEquals(x + 10 * m.dt * m.fishvx, m.fishx, 1e-9);

    JSlider s = (JSlider) m._view.getVisual("Slidern2");
    SwingUtilities.invokeAndWait(() -> s.setValue(500)); // 1..3 -> 2
    assertEquals(2, m.n2, 1e-12);
    double[] c = image(m, m.LX[0], m.LY[0]);
    assertEquals(c[0], m.fishimagex, 5e-3);
    assertEquals(c[1], m.fishimagey, 5e-3);
  }

  /** calcp took an edge's image x from the centre's image depth, so the image came out almost as wide as the fish. */
  @Test
  void imageWidthIsBetweenTheTracedImagesOfTheFishEdges() {
    gallelix_2 m = new gallelix_2(new String[0]);
    m._pause();
    double w = m.fishw / 2;
    double[] l = image(m, m.LX[0] - w, m.LY[0]), r = image(m, m.LX[0] + w, m.LY[0]);
    assertEquals(r[0] - l[0], m.fishimagew, 0.02);
  }
}
