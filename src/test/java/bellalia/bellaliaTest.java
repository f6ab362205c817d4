/*
 * Runs the prism model until its second ray segment exists, then checks Snell's law where the ray
 * enters through side 0 and the reflection of the incoming ray. It also checks that dragging the
 * source restarts the ray at the drop point.
 */
package bellalia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class bellaliaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void rayEnteringThePrismIsRefractedBySnellsLaw() {
    bellalia_2 m = new bellalia_2(new String[0]);
    // After 25 steps the ray has reached the prism, which the check on s[1] confirms.
    for (int i = 0; i < 25; i++) m._simulation.step();
    assertTrue(m.s[1]);
    double normal = m.c[0] - Math.PI / 2; // the horizontal ray crosses side 0 first
    double incidence = 0 - normal, refraction = Math.atan2(m.vy[1], m.vx[1]) - normal;
    assertEquals(Math.sin(incidence), m.index * Math.sin(refraction), 1e-9);
    assertEquals(2 * m.dx, Math.hypot(m.vx[1], m.vy[1]), 1e-9);
    // the incoming ray is reflected
    assertEquals(2 * m.c[0], Math.atan2(m.vy[0], m.vx[0]), 1e-9);
  }

  @Test
  void draggingTheSourceRestartsTheRayThere() {
    bellalia_2 m = new bellalia_2(new String[0]);
    ControlDrawable source = (ControlDrawable) m._view.getElement("source");
    // The press, drag and release go straight to the drawable's handlers, so no panel coordinates
    // are involved; the drag puts the source at (-90, 10).
    source.press(0);
    source.drag(0, -90, 10);
    source.release(0);
    assertEquals(-90, m.xs, 0.0);
    assertEquals(-90, m.x[0], 0.0);
    assertEquals(10, m.y[0], 0.0);
  }
}
