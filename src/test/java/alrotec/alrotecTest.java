/*
 * Checks the alrotec particle box with the model paused and stepped by hand. Stepping keeps every
 * particle inside the box at a speed of at least vmin. The temperature slider sets T, b and vmin,
 * and dragging the red particle moves particle n2.
 */
package alrotec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class alrotecTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Pauses immediately so each test controls every step itself.
   */
  private static alrotec_2 start() {
    alrotec_2 m = new alrotec_2(new String[0]); // starts playing
    m._simulation.pause();
    return m;
  }

  @Test
  void particlesStayInsideTheBoxAndAboveTheMinimumSpeed() {
    alrotec_2 m = start();
    double t0 = m.t;
    for (int i = 0; i < 10; i++) m._simulation.step();
    assertEquals(t0 + 10 * m.dt, m.t, 1e-9);
    for (int i = 0; i < m.n; i++) {
      assertTrue(m.x[i] >= m.xl && m.x[i] <= m.xr, "x" + i);
      assertTrue(m.y[i] >= m.ymin + m.size / 2 && m.y[i] <= m.ymax, "y" + i);
      assertTrue(Math.hypot(m.vx[i], m.vy[i]) >= m.vmin - 1e-9, "v" + i);
    }
  }

  @Test
  void temperatureSliderSetsDragAndMinimumSpeed() {
    alrotec_2 m = start();
    ((JSlider) m._view.getVisual("SliderT")).setValue(250); // a quarter of 250..450
    // T = 250 + 200/4 = 300, then b = 0.2·(1 - 50/200) = 0.15 and vmin = 5.
    assertEquals(300, m.T, 1e-9);
    assertEquals(0.2 * (1 - 50 / 200.0), m.b, 1e-12);
    assertEquals(5, m.vmin, 1e-12);
  }

  @Test
  void draggingTheRedParticleMovesParticleN2() {
    alrotec_2 m = start();
    ControlDrawable p = (ControlDrawable) m._view.getElement("Particle");
    double y = (m.ymin + m.ymax) / 2;
    // Pressing element 0, dragging it to (10, mid-height) and releasing it writes x[n2], y[n2] and
    // x0.
    p.press(0);
    p.drag(0, 10, y);
    p.release(0);
    assertEquals(10, m.x[m.n2], 1e-12);
    assertEquals(y, m.y[m.n2], 1e-12);
    assertEquals(10, m.x0, 1e-12);
  }
}
