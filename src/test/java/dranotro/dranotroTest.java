package dranotro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

import testsupport.Pointer;

class dranotroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void refractedRaysMeetAtTheImageOfTheSource() {
    dranotro_2 m = new dranotro_2(new String[0]);
    assertEquals(100, m.q, 1e-9); // object at 2f gives image at 2f
    assertEquals(-m.h, m.h2, 1e-9);
    for (int k = 0; k < 16; k++) m._simulation.step();
    int past = 0;
    double iy = m.ly * m.h2 / m.h; // image of the light point
    for (int i = 0; i < m.n; i++) {
      if (m.xp1[i] <= m.x) continue;
      past++;
      double lensY = m.ly + m.dyp1[i]; // where this ray crossed the lens
      // particle, lens point and image point are on one line
      assertEquals(0, (m.xp1[i] - m.x) * (iy - lensY) - (m.yp1[i] - lensY) * (m.q - m.x), 1e-6);
    }
    assertTrue(past > 0);
  }

  @Test
  void draggedLensFormsTheImageFromItsNewPosition() throws Exception {
    dranotro_2 m = new dranotro_2(new String[0]);
    ControlDrawingPanel panel = (ControlDrawingPanel) m._view.getElement("DrawingPanel");
    Pointer.drag(panel, 0, 0, 20, 0); // drag the lens from the axis centre 20 to the right
    assertEquals(20, m.x, 1);
    double u = m.x - m.p, v = m.q - m.x;
    assertEquals(1 / m.f, 1 / u + 1 / v, 1e-12); // thin lens from the lens position
    // the ray through the lens centre goes straight: object tip, centre and image tip on one line
    assertEquals(m.h / (m.p - m.x), m.h2 / (m.q - m.x), 1e-12);
  }
}
