package elsator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class elsatorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** The model's fringe law for the wedge: at x the gap is x·tan(cta), path difference twice that. */
  private static double intensity(elsator_2 m, double x) {
    double c = Math.cos(2 * Math.PI * x * Math.tan(m.cta) / m.lambda + Math.PI / 4);
    return c * c;
  }

  @Test
  void wedgeFringesAndSpacerSlider() throws Exception {
    elsator_2 m = new elsator_2(new String[0]);
    m._simulation.step();
    assertEquals(intensity(m, m.PX[777]), m.I[777][4], 1e-9);
    assertEquals(m.I[777][0], m.I[777][9], 0); // fringes run across the plates

    JSlider s = (JSlider) m._view.getVisual("SliderD");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum()));
    assertEquals(0.05, m.D, 1e-12);
    assertEquals(Math.atan(0.05), m.cta, 1e-12);
    assertEquals(intensity(m, m.PX[777]), m.I[777][4], 1e-9);
  }
}
