/*
 * Lets the block fall freely, then checks the upward pressure force once its bottom is below the
 * surface. It also checks that dragging the block under the surface marks it as submerged and that
 * releasing it starts the run.
 */
package buoyancy;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class buoyancyTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void blockFallsFreelyThenFloatsInTheLiquid() {
    buoyancy_2 m = new buoyancy_2(new String[0]);
    for (int i = 0; i < 5; i++) m._simulation.step();
    // Starting at rest from ymax/4, the block falls as ymax/4 - g t^2/2 while it is still out of
    // the liquid.
    assertEquals(m.ymax / 4 - 0.5 * m.g * m.t * m.t, m.y, 1e-9);
    assertEquals(-m.g * m.t, m.vy, 1e-9);
    for (int i = 0; i < 10; i++) m._simulation.step();
    // the bottom is under the surface now: pressure force rho0*g*depth pushes it up
    assertEquals(false, m.out);
    // The depth is the surface height ymin + level minus the block's bottom, y - height2.
    assertEquals(m.rho0 * m.g * (m.ymin + m.level - (m.y - m.height2)), m.Fbu, 1e-9);
    assertEquals(true, m.Fbu > 0);
  }

  @Test
  void draggingTheBlockUnderTheSurfaceSubmergesIt() {
    buoyancy_2 m = new buoyancy_2(new String[0]);
    ControlDrawable block = (ControlDrawable) m._view.getElement("Particle");
    block.press(0);
    block.drag(0, 0, -10);
    assertEquals(-10, m.y, 1e-9);
    assertEquals(false, m.out);
    block.release(0); // releasing starts the run
    m._simulation.pause();
    assertEquals(m.l_pause, m.label);
  }
}
