/*
 * Checks a wave packet crossing into a second medium. It travels at c/n1 from its start point. The
 * index slider sets n2, the refracted angle obeys Snell's law and the packet restarts. The second
 * test checks the ratio bar against the two bars it is built from.
 */
package garlebex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class garlebexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void wavePacketRunsAtCOverN1AndRefractsByTheIndexSlider() throws Exception {
    garlebex_2 m = new garlebex_2(new String[0]);
    // The incident angle c1 starts at -π/4.
    assertEquals(-Math.PI / 4, m.c1, 1e-12);
    for (int k = 0; k < 10; k++) m._simulation.step();
    assertEquals(0.5, m.t, 1e-9);
    // After 10 steps (t = 0.5), the distance from the start point (x1, y1) equals speed c/n1 times
    // t.
    assertEquals(m.c / m.n1 * m.t, Math.hypot(m.x - m.x1, m.y - m.y1), 1e-9);

    JSlider s = (JSlider) m._view.getVisual("n2");
    // The slider maximum gives n2 = 3, and c2 must satisfy n1·sin c1 = n2·sin c2.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // 1..3
    assertEquals(3, m.n2, 1e-12);
    assertEquals(m.n1 * Math.sin(m.c1), m.n2 * Math.sin(m.c2), 1e-12); // Snell's law
    assertEquals(m.y1, m.y, 0); // the packet starts again
  }

  /** The bar of n2/n1 = h1/h2 was labelled "h2/h2". */
  @Test
  void ratioBarReadsH1OverH2() {
    garlebex_2 m = new garlebex_2(new String[0]);
    // The expected ratio comes from the variables bound to the h1l and h2l elements.
    double h1 = m._view.getElement("h1l").getDouble("variable", 0), h2 = m._view.getElement("h2l").getDouble("variable", 0);
    assertEquals(h1 / h2, m._view.getElement("h1h2").getDouble("variable", 0), 1e-12);
    // The caption shows two decimals and must read 1.50 for the starting values.
    assertEquals("h1/h2=1.50", ((JProgressBar) m._view.getVisual("h1h2")).getString());
  }
}
