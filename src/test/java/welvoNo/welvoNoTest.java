/*
 * Drives the welvoNo_2 double pendulum. One test moves the cta1 slider, which restarts the run
 * from rest, and checks that energy() stays within 1e-4 g over 200 steps and that the lower bob
 * sits at the end of the second rod. The other test clicks the three phase-plot radio buttons and
 * checks that the flags co and cc, the title, and the plotted px and py follow each choice, with
 * just one button selected.
 */
package welvoNo;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class welvoNoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static double energy(welvoNo_2 m) {
    // For each bob, adds its mass times speed²/2 plus gravity times height, taking ya and yb as
    // the heights.
    return m.m1 * (0.5 * (m.vx1 * m.vx1 + m.vy1 * m.vy1) + m.gravity * m.ya)
        + m.m2 * (0.5 * (m.vx2 * m.vx2 + m.vy2 * m.vy2) + m.gravity * m.yb);
  }

  @Test
  void sliderRestartsFromRestAndTheSwingKeepsItsEnergy() throws Exception {
    welvoNo_2 m = new welvoNo_2(new String[0]);
    for (int i = 0; i < 20; i++) m._simulation.step();
    JSlider s = (JSlider) m._view.getVisual("slidercta1");
    SwingUtilities.invokeAndWait(() -> s.setValue(750)); // -pi + 0.75 * 2pi = pi/2
    assertEquals(Math.PI / 2, m.cta1, 1e-9);
    assertEquals(0, m.t, 0);
    assertEquals(0, m.omega1, 0);
    // At cta1 = pi/2 the first rod lies along x, so x1 equals its length L1.
    assertEquals(m.L1, m.x1, 1e-9);
    double e0 = energy(m);
    for (int i = 0; i < 200; i++) m._simulation.step();
    assertTrue(m.omega1 != 0 && m.omega2 != 0);
    assertEquals(e0, energy(m), 1e-4 * m.gravity);
    // the lower rod ends on the second bob
    assertEquals(m.x1 + m.x2, m.xb, 1e-12);
    assertEquals(m.ya + m.y2, m.yb, 1e-12);
  }

  @Test
  void theThreePhasePlotChoicesStayExclusive() throws Exception {
    welvoNo_2 m = new welvoNo_2(new String[0]);
    AbstractButton[] b = new AbstractButton[3];
    for (int i = 0; i < 3; i++) b[i] = (AbstractButton) m._view.getVisual("radioButton" + (i + 1));
    SwingUtilities.invokeAndWait(() -> b[1].doClick());
    assertTrue(m.cc);
    assertFalse(m.co);
    assertEquals("cta1-cta2", m.l_title);
    SwingUtilities.invokeAndWait(() -> b[2].doClick());
    assertFalse(m.cc || m.co);
    m._simulation.step();
    assertEquals(m.omega1, m.px, 0);
    assertEquals(m.omega2, m.py, 0);
    SwingUtilities.invokeAndWait(() -> b[0].doClick());
    assertTrue(m.co);
    assertFalse(m.cc);
    assertEquals("cta1-omega1", m.l_title);
    assertTrue(b[0].isSelected());
    assertFalse(b[1].isSelected() || b[2].isSelected());
  }
}
