package mirrorimage;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class mirrorimageTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Image distance behind the vertex of a point near the axis, from 1/do + 1/di = 2/R. */
  private static double virtualImage(mirrorimage_2 m) {
    double d = m.xm - m.ox[0] - m.oc;
    return -1 / (2 / m.R - 1 / d);
  }

  @Test
  void nearAxisImageFollowsTheMirrorEquationAndSliderR() throws Exception {
    mirrorimage_2 m = new mirrorimage_2(new String[0]);
    m._simulation.step();
    assertEquals(virtualImage(m), m.ix[0] - m.xm, 0.05);
    double d = m.xm - m.ox[0] - m.oc;
    assertEquals(m.oy[0] * virtualImage(m) / d, m.iy[0], 0.01); // upright, magnified di/do

    JSlider s = (JSlider) m._view.getVisual("SliderR");
    SwingUtilities.invokeAndWait(() -> s.setValue(625)); // -800..800 -> R = 200
    assertEquals(200, m.R, 1e-9);
    assertEquals(m.xm - 200, m.xfc, 1e-9);
    assertEquals(m.xfc + m.R * Math.cos(Math.asin(m.h / m.R)), m.mx[0], 1e-9); // the arc redrawn
    assertEquals(virtualImage(m), m.ix[0] - m.xm, 0.05);
  }
}
