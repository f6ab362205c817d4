/*
 * Tests the quaderel_2 orbit model and its applet. One test fires the forward burn from a circular
 * orbit and checks that energy and angular momentum then stay fixed while body 1 climbs; the other
 * runs quaderelApplet in a host and reads LauncherApplet's private _model field by reflection to
 * check that model and applet point at each other.
 */
package quaderel;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JButton;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.LauncherApplet;

class quaderelTest {
  @AfterEach
  void dispose() {
    // Closes every window the model opened, so views do not pile up from one test to the next.
    for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose();
  }

  /**
   * Specific energy of body 1: kinetic v²/2 plus potential -GM/r, with r its distance from the
   * origin.
   */
  static double energy(quaderel_2 m) { return (m.vx1 * m.vx1 + m.vy1 * m.vy1) / 2 - m.GM / Math.hypot(m.x1, m.y1); }

  @Test
  void forwardBurnRaisesTheOrbitEnergyWhichThenStaysConstant() {
    quaderel_2 m = new quaderel_2(new String[0]);
    for (int i = 0; i < 10; i++) m._simulation.step();
    assertEquals(m.R, Math.hypot(m.x1, m.y1), 1e-6); // circular orbit at v0 = sqrt(GM/R)
    ((JButton) m._view.getVisual("Buttonf")).doClick();
    assertEquals(1, m.count);
    assertEquals(m.dv, m.dvs, 1e-12);
    assertEquals(m.v0 + m.dv, m.v1, 1e-6);
    double e = energy(m), l = m.x1 * m.vy1 - m.y1 * m.vx1;
    for (int i = 0; i < 40; i++) m._simulation.step();
    assertEquals(e, energy(m), 1e-6);
    assertEquals(l, m.x1 * m.vy1 - m.y1 * m.vx1, 1e-6);
    assertTrue(Math.hypot(m.x1, m.y1) > m.R + 0.1, "body 1 rises above the old orbit");
  }

  @Test
  void appletBuildsTheQuaderel2Model() throws Exception {
    quaderelApplet applet = new quaderelApplet();
    applethost.AppletHost.run(applet, new String[0]);
    assertSame(applet, quaderel_2.__theMainApplet);
    java.lang.reflect.Field f = LauncherApplet.class.getDeclaredField("_model");
    f.setAccessible(true);
    quaderel_2 m = (quaderel_2) f.get(applet);
    assertSame(applet, m._getApplet());
    assertNotNull(applet._getMainComponent());
  }
}
