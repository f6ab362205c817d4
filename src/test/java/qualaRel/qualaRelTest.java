package qualaRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class qualaRelTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void accelerationSliderTiltsTheSurfacesAndDrivesTheGrid() throws Exception {
    qualaRel_2 m = new qualaRel_2(new String[0]); // starts playing
    AbstractButton play = (AbstractButton) m._view.getVisual("playpause");
    // Pausing first means only the explicit step below changes gx and gvx.
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(m._isPaused());
    JSlider s = (JSlider) m._view.getVisual("Slidera");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum())); // a = g/4
    assertEquals(m.g / 4, m.a, 1e-12);
    // levels balance d1*(h1-h) = d2*h2; each surface tilts by w2*a/g, the columns shift by L*a/g/2
    assertEquals(m.d1 * (m.h1 - m.h) / m.d2, m.yb[0] - m.yb[1], 1e-9);
    assertEquals(m.y1 + m.w2 + m.h1 + m.w2 * m.a / m.g + m.L * m.a / m.g / 2, m.ya[0], 1e-9);
    assertEquals(m.ya[0] - 2 * m.w2 * m.a / m.g, m.ya[7], 1e-9);
    // From rest, an acceleration of -10a moves the grid by -5 a dt^2 in one step.
    double x0 = m.gx;
    m._simulation.step();
    // the grid (the ground seen from the car) accelerates backwards at 10a
    assertEquals(-10 * m.a * m.dt, m.gvx, 1e-12);
    assertEquals(x0 - 5 * m.a * m.dt * m.dt + m.gdx, m.gx, 1e-9); // wrapped back into one cell
  }
}
