/*
 * Checks the thin-lens equation and the magnification at every seventh object point. It then
 * checks that the checkbox makes the lens diverging, which moves the image to the object side.
 */
package cytaria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class cytariaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void thinLensImageAndDivergingLensCheckBox() throws Exception {
    cytaria_2 m = new cytaria_2(new String[0]);
    m._simulation.step();
    assertEquals(125, m.ic, 1e-9); // object at 125, f = 62.5: 1/125 + 1/125 = 1/62.5
    for (int i = 0; i < m.n; i += 7) {
      // p and q are the object and image distances, both measured from the lens position xc.
      double p = m.xc - m.ox[i] - m.oc, q = m.ix[i] - m.xc;
      assertEquals(1 / m.f, 1 / p + 1 / q, 1e-12);
      assertEquals(-q / p * m.oy[i], m.iy[i], 1e-9);
    }

    JCheckBox box = (JCheckBox) m._view.getVisual("N");
    SwingUtilities.invokeAndWait(box::doClick);
    assertEquals(-62.5, m.f, 1e-12);
    assertEquals(-62.5 * 125 / 187.5, m.ic, 1e-9); // virtual image on the object side
  }
}
