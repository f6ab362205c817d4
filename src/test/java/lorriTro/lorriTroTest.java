/*
 * Pauses lorriTro_2 and replaces its particles with two that are at rest and far apart. It
 * switches heating on and takes one step: the particle in the heating region speeds upwards, while
 * the other falls under gravity alone.
 */
package lorriTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class lorriTroTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  private static void click(lorriTro_2 m, String name) throws Exception {
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual(name)).doClick());
  }

  @Test
  void heatingPushesAParticleUpWhileGravityPullsTheOtherDown() throws Exception {
    lorriTro_2 m = new lorriTro_2(new String[0]);
    assertTrue(m._isPlaying()); // its initialization starts the run
    // The pause comes before any state is overwritten, so only the test's own step moves the
    // particles.
    click(m, "playpause");
    assertFalse(m._isPlaying());
    m.n = 2; // two particles farther apart than 2L, at rest
    // Particle 0 sits L above the floor ymin, in the heating region. Particle 1 sits at the
    // origin, 40 units to the side.
    m.x[0] = 0; m.y[0] = m.ymin + m.L;
    m.x[1] = 40; m.y[1] = 0;
    m.vx[0] = m.vy[0] = m.vx[1] = m.vy[1] = 0;
    click(m, "boiling");
    assertTrue(m.boiling);
    m._simulation.step();
    // One step from rest in the heating region gives an upward speed of 10 g dt.
    assertEquals(10 * m.g * m.dt, m.vy[0], 1e-9); // inside the heating region: -10g downwards
    assertEquals(-m.g * m.dt, m.vy[1], 1e-9);
    // After one step from rest the height matches exact free fall, -g dt^2 / 2.
    assertEquals(-m.g * m.dt * m.dt / 2, m.y[1], 1e-9);
    assertEquals(0, m.vx[1], 0);
  }
}
