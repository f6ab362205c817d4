package valdavel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class valdavelTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Starts as main does (it plays at once) and stops the run so that the test steps it. */
  private static valdavel_2 paused() {
    valdavel_2 model = new valdavel_2(new String[0]);
    assertTrue(model._isPlaying());
    // After the pause only the test's steps move the run.
    model._pause();
    return model;
  }

  /**
   * Sums only the first n entries; entries from n on are ignored.
   */
  private static double sum(double[] v, int n) {
    double s = 0;
    for (int i = 0; i < n; i++) s += v[i];
    return s;
  }

  @Test
  void ringForcesCancelInPairsAndGravityPullsTheRingDown() throws Exception {
    valdavel_2 model = paused();
    model._initialize(); // from rest
    for (int i = 0; i < 10; i++) model._simulation.step();
    // springs and repulsion act in pairs: the damped total momentum stays zero
    assertEquals(0, sum(model.vx, model.n0), 1e-9);
    assertEquals(0, sum(model.vy, model.n0), 1e-9);
    // Entry n1 pairs the last particle with particle 0, which closes the ring.
    assertEquals(model.x[0] - model.x[model.n1], model.dx[model.n1], 0);

    JSlider slider = (JSlider) model._view.getVisual("Sliderg");
    SwingUtilities.invokeAndWait(() -> slider.setValue(500)); // g from 0 to 10
    assertEquals(5, model.g, 1e-9);
    for (int i = 0; i < 20; i++) model._simulation.step();
    // dP/dt = -b P - n0 m g
    double p = -model.n0 * model.m * model.g / model.b * (1 - Math.exp(-model.b * 1.0));
    // A tolerance of 1e-6 leaves room for integration error.
    assertEquals(p, sum(model.vy, model.n0), 1e-6);
  }

  /** getA returned 0 from index n0-1 on, so the last particle of the ring felt no force and stayed put. */
  @Test
  void lastParticleOfTheRingMoves() {
    valdavel_2 model = paused();
    model._initialize();
    // The last particle's position is recorded before stepping.
    double x = model.x[model.n1], y = model.y[model.n1];
    for (int i = 0; i < 5; i++) model._simulation.step();
    // Both its speed and its position must change.
    assertTrue(Math.abs(model.vx[model.n1]) + Math.abs(model.vy[model.n1]) > 1e-6);
    assertTrue(model.x[model.n1] != x || model.y[model.n1] != y);
  }
}
