package raldatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.displayejs.ControlArrow;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

class raldatixTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void tensionsBalanceTheWeightAndPlayDrawsTheForceTriangle() throws Exception {
    raldatix_2 m = new raldatix_2(new String[0]);
    JSlider s = (JSlider) m._view.getVisual("m11");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 5 / 10)); // m1 = 1.5
    assertEquals(1.5, m.m1, 1e-12);
    // T1 = m1 g and T2 = m2 g hold the knot: their components cancel sideways and carry m g
    assertEquals(m.m * m.g, m.t1dy + m.t2dy, 1e-9);
    assertEquals(0, m.t1dx + m.t2dx, 1e-9);
    // both cords meet at the knot, which lies at one height between the pulleys
    assertEquals(m.x, m.x2 - m.L2 * Math.cos(m.c2), 1e-9);
    assertEquals(m.y, m.ymax - m.L2 * Math.sin(m.c2), 1e-9);
    AbstractButton play = (AbstractButton) m._view.getVisual("play");
    SwingUtilities.invokeAndWait(play::doClick);
    // Pausing right after play leaves only the ten explicit steps to advance t and the markers.
    m._simulation.pause();
    double y0 = m.y;
    for (int i = 0; i < 10; i++) m._simulation.step();
    // marker 1 runs down the weight arrow to its tip -m g scale in T seconds
    assertEquals(-m.m * m.g * m.scale / m.T, m.t1vy, 1e-12);
    assertEquals(y0 + m.t1vy * m.t, m.t1y, 1e-9);
    assertEquals(m.x + m.t2vx * m.t, m.t2x, 1e-9);
  }

  /** The view names a slider and an arrow mg: the slider sets m, the arrow shows the weight m g. */
  @Test
  void bothElementsNamedMgWork() throws Exception {
    raldatix_2 m = new raldatix_2(new String[0]);
    // The slider and the arrow share the name mg; getElements returns the slider first, then the
    // arrow.
    List<ControlElement> mg = m._view.getElements("mg");
    assertEquals(2, mg.size());
    ControlSlider slider = (ControlSlider) mg.get(0);
    ControlArrow arrow = (ControlArrow) mg.get(1);
    // Looking up the visual by that name yields the slider's component, not the arrow.
    assertSame(slider.getComponent(), m._view.getVisual("mg"));
    assertTrue(arrow.getPanel().getDrawables().contains(arrow));
    JSlider s = (JSlider) slider.getComponent();
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 6 / 10)); // m = 1.6
    assertEquals(1.6, m.m, 1e-12);
    assertEquals(m.m * m.g, m.t1dy + m.t2dy, 1e-9); // drag() ran
    // The weight arrow points down, so its y size is -m g, here -1.6 g.
    assertEquals(-1.6 * m.g, arrow.getDouble("sizey", 0), 1e-12);
    assertEquals(m.y, arrow.y(0), 0);
  }
}
