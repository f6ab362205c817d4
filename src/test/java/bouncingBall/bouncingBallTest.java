package bouncingBall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class bouncingBallTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * The constructor starts the run. Pausing it at once means time moves only through explicit
   * steps.
   */
  private static bouncingBall_2 start() {
    bouncingBall_2 m = new bouncingBall_2(new String[0]); // starts playing
    m._simulation.pause();
    return m;
  }

  @Test
  void ballBouncesOffTheFloorWithItsSpeed() {
    bouncingBall_2 m = start();
    while (m.vy <= 0) {
      m._simulation.step();
      // t < 5 stops a ball that never bounces from looping forever. The 1e-3 margin allows a
      // slight dip below ymin within a step.
      assertTrue(m.y >= m.ymin - 1e-3 && m.t < 5);
    }
    // dropped from y = 0 at rest: it hits ymin at tb = sqrt(2*100/g) and rises with the speed it had
    double tb = Math.sqrt(2 * (0 - m.ymin) / m.g);
    // After the bounce at tb the speed is g*tb - g*(t - tb), which is g*(2tb - t).
    assertEquals(m.g * (2 * tb - m.t), m.vy, 0.02);
    assertEquals(m.g * (0 - m.ymin), 0.5 * m.vy * m.vy + m.g * (m.y - m.ymin), 0.1);
  }

  /** The event solver finds each floor crossing once: one bounce per crossing, every 2*tb after the first at tb. */
  @Test
  void eachFloorCrossingGivesOneBounce() {
    bouncingBall_2 m = start();
    double tb = Math.sqrt(2 * (0 - m.ymin) / m.g);
    int bounces = 0;
    while (m.t < 8 * tb) {
      double vy = m.vy;
      m._simulation.step();
      // vy going from negative to positive across one step counts as one bounce.
      if (vy < 0 && m.vy > 0) bounces++;
      assertTrue(m.y >= m.ymin - 1e-3);
    }
    assertEquals(4, bounces); // at tb, 3tb, 5tb and 7tb
  }

  @Test
  void gravitySliderSetsG() {
    bouncingBall_2 m = start();
    ((JSlider) m._view.getVisual("Sliderg")).setValue(500);
    assertEquals(5, m.g, 1e-9);
    double vy = m.vy;
    m._simulation.step();
    // One step changes vy by exactly -g*dt with the new g = 5.
    assertEquals(vy - 5 * m.dt, m.vy, 1e-9);
  }
}
