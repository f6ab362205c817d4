/*
 * Tests talvidex_2's knot, held by two strings under a weight mg0. Setting the right string's
 * angle must move the knot onto that string and balance the tensions fl and fr. A run that is
 * played then paused must place the force arrows head to tail ending at the weight's tip by t = T,
 * and later switch the label back to l_play.
 */
package talvidex;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class talvidexTest {
  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void tensionsBalanceTheWeightAndTheirArrowsAddUpToIt() throws Exception {
    talvidex_2 m = new talvidex_2(new String[0]);
    JSlider c2 = (JSlider) m._view.getVisual("c2");
    SwingUtilities.invokeAndWait(() -> c2.setValue(600)); // 20 + 50*0.6 = 50 degrees
    assertEquals(50, m.c2a, 1e-9);
    // the knot moved onto the right string at 50 degrees
    assertEquals(Math.tan(50 * Math.PI / 180), (m.PY[2] - m.y) / (m.PX[2] - m.x), 1e-9);
    assertEquals(Math.tan(m.c1), (m.PY[0] - m.y) / (m.x - m.PX[0]), 1e-9);
    // The horizontal parts of the two tensions cancel, and their vertical parts carry mg0.
    assertEquals(m.fl * Math.cos(m.c1), m.fr * Math.cos(m.c2), 1e-9);
    assertEquals(m.mg0, m.fl * Math.sin(m.c1) + m.fr * Math.sin(m.c2), 1e-9);
    AbstractButton play = (AbstractButton) m._view.getVisual("play");
    SwingUtilities.invokeAndWait(() -> { play.doClick(); m._simulation.pause(); });
    assertSame(m.l_pause, m.label);
    while (m.t < m.T) m._simulation.step();
    // head to tail from the knot, the forces on the two supports end at the tip of the weight
    assertEquals(m.x, m.xr + m.frx, 1e-9);
    assertEquals(m.y - m.mg0, m.yr + m.fry, 1e-9);
    for (int i = 0; i < 200 && m.label == m.l_pause; i++) m._simulation.step();
    assertSame(m.l_play, m.label);
    assertEquals(m.PX[0], m.xl, 0);
  }
}
