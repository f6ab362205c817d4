/*
 * Recomputes the model's intensity grid from the two-source formula and compares sample columns.
 * It does this before the diameter slider is touched and while it is being dragged, so the pattern
 * must update during the drag and not only on release.
 */
package caldeno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class caldenoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Two sources at x = +-xd, each with intensity (sin b/b)^2, b = k r / L, k = pi D / lambda. */
  private static double intensity(caldeno_2 m, int i, int j) {
    // Row j maps ymin..ymax over ny points, and k holds pi times Dr.
    double x = m.XP[i], y = m.ymin + j * (m.ymax - m.ymin) / (m.ny - 1), k = Math.PI * m.Dr;
    double b1 = k * Math.hypot(x - m.xd, y) / m.L, b2 = k * Math.hypot(x + m.xd, y) / m.L;
    return (Math.pow(Math.sin(b1) / b1, 2) + Math.pow(Math.sin(b2) / b2, 2)) * m.yscale;
  }

  @Test
  void patternIsTheSumOfTwoDiffractionDiscs() {
    caldeno_2 m = new caldeno_2(new String[0]);
    m._simulation.step();
    for (int i : new int[] {0, 100, 170, 299}) assertEquals(intensity(m, i, 150), m.I[i][150], 1e-12);
    // The profile point YP[170] is the intensity at row 150, scaled by xmax and shifted by ymin.
    assertEquals(m.ymin + m.I[170][150] * m.xmax, m.YP[170], 1e-12);
  }

  @Test
  void diameterSliderRedrawsThePatternAtOnce() {
    caldeno_2 m = new caldeno_2(new String[0]);
    JSlider slider = (JSlider) m._view.getVisual("SliderDr");
    // Marking the slider as adjusting mimics a drag in progress, which is the case the redraw must
    // handle.
    slider.setValueIsAdjusting(true); // the knob is being dragged
    slider.setValue(263); // Dr = 50 + 950*0.263
    assertEquals(299.85, m.Dr, 1e-9);
    assertEquals(m.Dr * m.lambda, m.D, 1e-20);
    for (int i : new int[] {100, 170}) assertEquals(intensity(m, i, 150), m.I[i][150], 1e-12);
    slider.setValueIsAdjusting(false);
  }
}
