package raltanix;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class raltanixTest {
  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Energy per unit mass of particle i in the sphere's field -G R^2 / r. */
  static double energy(raltanix_2 m, int i) {
    // r is the distance from the sphere's centre at the origin.
    double r = Math.sqrt(m.x[i] * m.x[i] + m.y[i] * m.y[i] + m.z[i] * m.z[i]);
    return (m.vx[i] * m.vx[i] + m.vy[i] * m.vy[i] + m.vz[i] * m.vz[i]) / 2 - m.G * m.R * m.R / r;
  }

  @Test
  void pointsJumpingOffTheTurningSphereLandWestOfTheirLaunchPoints() throws Exception {
    raltanix_2 m = new raltanix_2(new String[0]);
    JSlider slider = (JSlider) m._view.getVisual("SliderT");
    SwingUtilities.invokeAndWait(() -> slider.setValue(slider.getMaximum()));
    assertEquals(15, m.T, 1e-9);
    assertEquals(2 * Math.PI / 15, m.omega, 1e-12);
    AbstractButton play = (AbstractButton) m._view.getVisual("playpause"), jump = (AbstractButton) m._view.getVisual("jump");
    // The jump happens while the run is playing, and the run ends paused, so only the explicit
    // steps below advance it.
    SwingUtilities.invokeAndWait(() -> { play.doClick(); jump.doClick(); play.doClick(); });
    assertEquals(1, m.stage);
    assertFalse(m._isPlaying());
    int e = m.n2; // the point on the equator
    double e0 = energy(m, e), lz = m.x[e] * m.vy[e] - m.y[e] * m.vx[e];
    assertEquals(m.omega * m.R * m.R, lz, 1e-9); // it keeps the sphere's turning speed
    for (int k = 0; k < 10; k++) m._simulation.step();
    assertFalse(m.stopped[e]);
    assertEquals(e0, energy(m, e), 1e-6);
    assertEquals(lz, m.x[e] * m.vy[e] - m.y[e] * m.vx[e], 1e-6);
    // At most 200 more steps; the loop stops as soon as stage leaves 1.
    for (int k = 0; k < 200 && m.stage == 1; k++) m._simulation.step();
    assertEquals(2, m.stage);
    // seen from the turning sphere, the equator point lands west (-y) of where it left
    assertTrue(m.y34[e] < -0.1, "y34 = " + m.y34[e]);
    assertEquals(m.R, Math.hypot(m.x3[e], m.y3[e]), 1e-9);
  }

  /** The check box and the arrows used a view-only name viewD, not the model's viewd. */
  @Test
  void viewCheckBoxShowsTheLaunchPointArrows() throws Exception {
    raltanix_2 m = new raltanix_2(new String[0]);
    // The check box is found by its view name viewD, while the model's field is viewd.
    AbstractButton box = (AbstractButton) m._view.getVisual("viewD");
    SwingUtilities.invokeAndWait(box::doClick);
    assertTrue(m.viewd);
    assertTrue(m._view.getElement("ArrowSet4").getBoolean("visible", false));
  }
}
