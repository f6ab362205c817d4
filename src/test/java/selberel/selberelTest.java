/*
 * Tests selberel_2's bead on a flat wire, pulled by a spring anchored at height y0. Dragging the
 * bead off the wire must leave it on the wire and at rest. Stepping must then keep kinetic plus
 * spring energy constant and advance time by dt per step.
 */
package selberel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class selberelTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void beadDraggedAlongTheWireOscillatesWithConstantEnergy() {
    selberel_2 m = new selberel_2(new String[0]);
    ControlDrawable bead = (ControlDrawable) m._view.getElement("Particle");
    bead.press(0);
    bead.drag(0, 60, 30); // off the wire: drag() puts it back on it, at rest
    bead.release(0);
    assertEquals(60, m.x, 0);
    assertEquals(0, m.y, 0);
    assertEquals(0, m.vx, 0);
    double r = Math.hypot(60, m.y - m.y0);
    assertEquals(-m.k * (1 - m.L / r) * 60 / m.m, m.ax, 1e-12); // the spring's pull along the flat wire
    // All the energy starts in the spring, since the bead is at rest.
    double e = m.k * (r - m.L) * (r - m.L) / 2;
    for (int i = 0; i < 40; i++) m._simulation.step();
    r = Math.hypot(m.x, m.y - m.y0);
    assertEquals(e, m.m * m.vx * m.vx / 2 + m.k * (r - m.L) * (r - m.L) / 2, 1e-6 * e);
    assertEquals(40 * m.dt, m.t, 1e-9);
  }
}
