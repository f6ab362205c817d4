/*
 * Tests raldera_2's reflection and refraction at a boundary between media n1 and n2. It checks the
 * starting Fresnel fractions, Snell's law on the ray directions and a wavefront moving at
 * vscale/n1. It then drags the pen to Brewster's angle atan(n2/n1) and checks that the
 * p-reflection vanishes and the wave restarts.
 */
package raldera;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class ralderaTest {
  @AfterEach
  void dispose() {
    for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose();
  }

  @Test
  void raysFollowSnellAndFresnelAndDraggingThePenToBrewstersAngleCancelsIp() {
    raldera_2 m = new raldera_2(new String[0]);
    // the pen starts at 45 degrees onto glass (n = 1.5): Rs = 9.20 %, Rp = 0.85 %
    assertEquals(45, m.c1 * m.c2a, 1e-9);
    assertEquals(0.0920, m.Is, 1e-4);
    assertEquals(0.0085, m.Ip, 1e-4);
    // Snell's law, with the sine of each ray taken as |dx| over its length.
    assertEquals(m.n1 * Math.abs(m.dx1) / Math.hypot(m.dx1, m.dy1), m.n2 * Math.abs(m.dx3) / Math.hypot(m.dx3, m.dy3), 1e-9);
    for (int i = 0; i < 5; i++) m._simulation.step();
    assertEquals(m.vscale / m.n1 * m.t, Math.hypot(m.wx1 - m.x0, m.wy1 - m.y0), 1e-9); // the wave runs at c/n1

    ControlDrawable pen = (ControlDrawable) m._view.getElement("pen");
    double brewster = Math.atan(m.n2 / m.n1);
    pen.press(1);
    pen.drag(1, m.x + 50 * Math.sin(brewster), m.y - 50 * Math.cos(brewster));
    pen.release(1);
    assertEquals(Math.toDegrees(brewster), m.c1 * m.c2a, 1e-6);
    assertEquals(0, m.Ip, 1e-12);
    assertEquals(m.x0, m.wx1, 1e-12); // the wave starts again at the pen
  }
}
