/*
 * Runs two equal masses into each other through a spring and checks momentum, energy to one
 * percent and the swapped velocities. It then checks that the slider sets vx1.
 */
package collision;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class collisionTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void equalMassesSwapVelocitiesThroughTheSpring() throws Exception {
    collision_2 m = new collision_2(new String[0]);
    double p = m.m1 * m.vx1 + m.m2 * m.vx2, e = 0.5 * m.m1 * m.vx1 * m.vx1 + 0.5 * m.m2 * m.vx2 * m.vx2;
    for (int i = 0; i < 80; i++) m._simulation.step();
    // Momentum holds to 1e-9 because the spring pushes on both masses equally and in opposite
    // directions.
    assertEquals(p, m.m1 * m.vx1 + m.m2 * m.vx2, 1e-9);
    assertEquals(e, 0.5 * m.m1 * m.vx1 * m.vx1 + 0.5 * m.m2 * m.vx2 * m.vx2, 1e-2 * e); // RK4 over the spring's onset
    assertEquals(-40, m.vx1, 0.1);
    assertEquals(20, m.vx2, 0.1);

    JSlider s = (JSlider) m._view.getVisual("Slidervx1");
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() * 3 / 4)); // -100..100
    assertEquals(50, m.vx1, 1e-9);
  }
}
