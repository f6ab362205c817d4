package solletor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class solletorTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /** Starts (initialization presses play) and pauses through the play/pause button. */
  private static solletor_2 start() throws Exception {
    solletor_2 m = new solletor_2(new String[0]);
    AbstractButton play = (AbstractButton) m._view.getVisual("playpause");
    SwingUtilities.invokeAndWait(play::doClick);
    assertTrue(m._isPaused());
    return m;
  }

  private static void setA(solletor_2 m, double a) throws Exception {
    JSlider s = (JSlider) m._view.getVisual("Slidera");
    // The slider spans a from -5 to 5; a = 3 maps to 80 % of its maximum.
    SwingUtilities.invokeAndWait(() -> s.setValue((int) Math.round(s.getMaximum() * (a + 5) / 10)));
    assertEquals(a, m.a, 1e-12);
  }

  /** Wheel load t1 (front, at tx1) with the body, the two masses and the pseudo force M a. */
  private static double t1(solletor_2 m) {
    // Each mass times its height above yb; multiplied by a, this is the torque of the pseudo
    // force.
    double moment = m.m1 * (m.my + m.m1 / 2 - m.yb) + m.m2 * (m.my + m.m2 / 2 - m.yb) + m.m * (m.y - m.yb);
    // Torques about the rear wheel at tx2: weight moments minus the pseudo force's, over the
    // wheelbase and divided by g to give a mass.
    return ((m.m * (m.x - m.tx2) + m.m1 * (m.mx1 - m.tx2) + m.m2 * (m.mx2 - m.tx2)) * m.g - moment * m.a)
        / (m.tx1 - m.tx2) / m.g;
  }

  @Test
  void brakingShiftsTheLoadOntoTheFrontWheelAndSlowsTheCar() throws Exception {
    solletor_2 m = start();
    setA(m, 3);
    assertEquals(t1(m), m.t1, 1e-12);
    assertEquals(m.m + m.m1 + m.m2, m.t1 + m.t2, 1e-9);
    assertTrue(m.t1 < m.t2, "the rear wheel at tx2 is loaded more while a > 0");
    // With a = 3, speed falls from v0 to v0 - 3 dt, so X[5] moves at the mean speed v0 - 1.5 dt.
    double v0 = m.VX, x0 = m.X[5], x1 = x0 + (v0 - 1.5 * m.dt) * m.dt;
    if (x1 > m.xmin + 6 * m.dx) x1 -= m.dx; // kept in its cell (the run went on before the pause)
    m._simulation.step();
    assertEquals(v0 - 3 * m.dt, m.VX, 1e-12);
    assertEquals(x1, m.X[5], 1e-9);
  }

  /** At top speed a drops to 0; the wheel loads, their arrows and texts kept the old acceleration's values. */
  @Test
  void wheelLoadsFollowWhenTopSpeedStopsTheAcceleration() throws Exception {
    solletor_2 m = start();
    setA(m, -5);
    while (m.a != 0) m._simulation.step();
    assertEquals(m.Vmax, m.VX, 0);
    assertEquals(t1(m), m.t1, 1e-12);
    assertEquals(m.m + m.m1 + m.m2 - m.t1, m.t2, 1e-9);
    assertEquals(m.t1, m._view.getElement("Arrowtb").getDouble("sizey", 0), 0);
    assertEquals(m.dvalue(m.t2), m._view.getElement("TextTa").getValueAt("text", 0));
  }

  @Test
  void appletSetsTheMainApplet() throws Exception {
    solletorApplet applet = new solletorApplet();
    applethost.AppletHost.run(applet, new String[0]);
    assertSame(applet, solletor_2.__theMainApplet);
    assertNotNull(applet._getMainComponent());
  }
}
