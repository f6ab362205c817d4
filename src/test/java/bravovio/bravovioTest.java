/*
 * Steps the car model and checks the wheel angle and the wrapped grid offset against time. It then
 * drags the car element and checks that a tire follows at its offset from the car.
 */
package bravovio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class bravovioTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void wheelsTurnAndGroundScrolls() {
    bravovio_2 m = new bravovio_2(new String[0]);
    for (int i = 0; i < 10; i++) m._simulation.step();
    assertEquals(-m.omega * m.t, m.cta, 1e-9);
    // the grid offset moves at gvx, wrapped into one cell
    assertEquals(m.gdx + m.gvx * m.t, m.gx, 1e-9);
  }

  @Test
  void draggingTheCarMovesItsTires() {
    bravovio_2 m = new bravovio_2(new String[0]);
    ControlDrawable car = (ControlDrawable) m._view.getElement("car");
    car.press(0);
    car.drag(0, 30, 10);
    car.release(0);
    assertEquals(30, m.x, 0.0);
    assertEquals(10, m.y, 0.0);
    ControlDrawable tire = (ControlDrawable) m._view.getElement("tireA");
    // Tire A sits w/2.5 to the right of the car's position and h/2 below it, so after the drag to
    // (30, 10) it is at (30 + w/2.5, 10 - h/2).
    assertEquals(30 + m.w / 2.5, tire.x(0), 1e-12);
    assertEquals(10 - m.h / 2, tire.y(0), 1e-12);
  }
}
