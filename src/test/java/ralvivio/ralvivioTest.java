/*
 * Tests ralvivio_2's ray crossing two media. The first test steps once to check that the ray moves
 * at c/n1. It then sets n2 by slider and checks Snell's law on the angles c1 and c2, and that the
 * ray restarts at its source. The second test compares the h1 and h2 segment sizes with n2/n1 and
 * reads the progress bar's caption.
 */
package ralvivio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;

class ralvivioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void rayTravelsAtCOverNAndIndexSliderRefractsBySnellsLaw() throws Exception {
    ralvivio_2 m = new ralvivio_2(new String[0]);
    double x0 = m.x, y0 = m.y;
    m._simulation.step();
    assertEquals(m.c / m.n1 * m.dt, Math.hypot(m.x - x0, m.y - y0), 1e-9); // speed c/n1 in medium 1
    JSlider s = (JSlider) m._view.getVisual("n2");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 2)); // 1..3 -> n2 = 2
    assertEquals(2, m.n2, 1e-12);
    assertEquals(m.n1 * Math.sin(m.c1), m.n2 * Math.sin(m.c2), 1e-12);
    assertEquals(m.x1, m.x, 0); // the ray restarts from its source
  }

  /** The bar shows n2/n1, which is h1/h2; its caption read "h2/h2". */
  @Test
  void indexRatioBarIsCaptionedH1OverH2() throws Exception {
    ralvivio_2 m = new ralvivio_2(new String[0]);
    ControlElement h1 = m._view.getElement("h1"), h2 = m._view.getElement("h2");
    double ratio = h1.getDouble("sizex", 0) / h2.getDouble("sizex", 0);
    assertEquals(-m.n2 / m.n1, ratio, 1e-9); // the two segments point opposite ways
    JProgressBar bar = (JProgressBar) m._view.getVisual("h1h2");
    // The default n2/n1 is 1.5, shown with two decimals in the bar's text.
    assertEquals("h1/h2=1.50", bar.getString());
  }
}
