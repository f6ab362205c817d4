package airplane;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlTrace;

class airplaneTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void planeFliesAtVxAndDropsOneParticlePerSecond() {
    airplane_2 m = new airplane_2(new String[0]);
    double x0 = m.x;
    // 30 steps reach t = 1.5, so each step is 0.05.
    for (int i = 0; i < 30; i++) m._simulation.step();
    assertEquals(1.5, m.t, 1e-9);
    assertEquals(x0 + m.vx * m.t, m.x, 1e-9);
    assertEquals(m.x, m.PX[0], 1e-9);
    // particle j is released once t/T passes j: 0 after the first step, 1 about a second later
    assertEquals(-m.g * (m.t - m.dt), m.PVY[0], 1e-9);
    // The tolerance is g*dt because the release happens on a step boundary.
    assertEquals(-m.g * (m.t - 1.0), m.PVY[1], m.g * m.dt);
    // At t = 1.5, particle 2 has not been released yet.
    assertEquals(0.0, m.PVY[2], 0.0);
  }

  @Test
  void airplaneCoordinateBoxMovesTheGridInstead() {
    airplane_2 m = new airplane_2(new String[0]);
    ((JCheckBox) m._view.getVisual("bgmove")).doClick();
    assertEquals(true, m.bgmove);
    double x0 = m.x;
    for (int i = 0; i < 10; i++) m._simulation.step();
    // In the airplane frame the plane stays still while the grid moves back by vx*t.
    assertEquals(x0, m.x, 0.0);
    assertEquals(m.gdx - m.vx * m.t, m.gx, 1e-9);
  }

  /** The check box has only an actionoff: turning the airplane frame off clears the drops' traces. */
  @Test
  void airplaneCoordinateBoxOffClearsTheTraces() {
    airplane_2 m = new airplane_2(new String[0]);
    for (int i = 0; i < 10; i++) m._simulation.step();
    ControlTrace drops = (ControlTrace) m._view.getElement("TraceSet");
    JCheckBox box = (JCheckBox) m._view.getVisual("bgmove");
    box.doClick();
    assertTrue(drops.getPoints(0).size() > 1);
    box.doClick();
    assertEquals(false, m.bgmove);
    assertEquals(1, drops.getPoints(0).size()); // only the point the update after the action adds
  }
}
