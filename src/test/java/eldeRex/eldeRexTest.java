/*
 * Checks refraction at a face whose curvature comes from a slider. Flat faces leave the rays
 * straight. Once the slider sets a sag of 50, sampled entry points lie on a circle of radius RL
 * and obey Snell's law with index nr.
 */
package eldeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class eldeRexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void snellAtTheCurvedFaceSetByTheCurvatureSlider() throws Exception {
    eldeRex_2 m = new eldeRex_2(new String[0]);
    assertEquals(0, m.dy2[2], 1e-12); // flat faces: the rays go straight through
    JSlider s = (JSlider) m._view.getVisual("SliderL");
    // Three quarters of the range from -W to W gives a sag dL of 50.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 4)); // -W..W -> sag 50
    assertEquals(50, m.dL, 1e-9);
    // A circle with sag 50 over a half-chord of 100 has radius (50 + 100²/50)/2 = (50 + 200)/2 =
    // 125.
    assertEquals(125, m.RL, 1e-9); // (50 + 100^2/50)/2
    // Every third ray from index 1 is sampled; a ray entering at y2 = 0 is skipped.
    for (int i = 1; i < m.m; i += 3) {
      if (m.y2[i] == 0) continue;
      double theta = Math.asin(m.y2[i] / m.RL); // normal at the entry point
      // The face circle is centred at x = RL - W, so each entry point satisfies (x2 + W - RL)² +
      // y2² = RL².
      assertEquals(m.RL * m.RL, Math.pow(m.x2[i] + m.W - m.RL, 2) + m.y2[i] * m.y2[i], 1e-6); // on the face
      double inside = Math.atan2(m.dy2[i], m.dx2[i]);
      // theta is measured from the normal at the entry point, and theta + inside is the refracted
      // direction measured from the same normal.
      assertEquals(Math.sin(theta), m.nr * Math.sin(theta + inside), 1e-9); // n1 sin = n2 sin
    }
  }

  @Test
  void helpTextShowsTheModelMessage() {
    eldeRex_2 m = new eldeRex_2(new String[0]);
    assertEquals(m.l_msg, m._view.getElement("Text").getString("text", null));
  }
}
