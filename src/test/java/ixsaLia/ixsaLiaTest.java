package ixsaLia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.LauncherApplet;

class ixsaLiaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * invokeAndWait returns only after the slider's listeners have run on the event thread, so the
   * model is already updated.
   */
  private static void setEx(ixsaLia_2 m, int position) throws Exception {
    JSlider s = (JSlider) m._view.getVisual("SliderEx");
    SwingUtilities.invokeAndWait(() -> s.setValue(position));
  }

  @Test
  void appletRunsTheChargesAndTheFieldSlider() throws Exception {
    ixsaLiaApplet applet = new ixsaLiaApplet();
    applethost.AppletHost.run(applet, new String[0]);
    // Running the applet registers it as the model's main applet.
    assertSame(applet, ixsaLia_2.__theMainApplet);
    assertNotNull(applet._getMainComponent()); // the window "mainFrame" sits in the applet
    // The model is held in a private field of LauncherApplet, so it is read by reflection.
    java.lang.reflect.Field f = LauncherApplet.class.getDeclaredField("_model");
    f.setAccessible(true);
    ixsaLia_2 m = (ixsaLia_2) f.get(applet);

    m._simulation.step();
    // +1 at x=-50 and -1 at x=50 pull each other with K q q / r = 10/100 over one step, then the drag
    assertEquals(m.K / 100 * m.deltaTime * (1 - m.resistance), m.vx[0], 1e-6);
    assertEquals(-m.vx[0], m.vx[1], 1e-12);

    double ex = m.Ex;
    setEx(m, 750); // -K..K -> 5
    assertEquals(5, m.Efieldx, 1e-12);
    // The slider's field is added on top of whatever Ex already held.
    assertEquals(ex + 5, m.Ex, 1e-12);
    m._simulation.step();
    assertEquals(0, m.vx[0] + m.vx[1], 1e-12); // on opposite charges the uniform field adds no net momentum
    // The threshold 0.4 leaves room for the drag and the attraction still acting in that step.
    assertTrue(m.vx[0] > 0.4, "the positive charge runs with the field: 5 * 0.1 in one step");
  }

  /** reset() put Efieldy back but not Efieldx: Reset kept a moved Ex. */
  @Test
  void resetClearsTheHorizontalField() throws Exception {
    ixsaLia_2 m = new ixsaLia_2(new String[0]);
    setEx(m, 750);
    assertEquals(5, m.Efieldx, 1e-12);
    AbstractButton reset = (AbstractButton) m._view.getVisual("Reset");
    SwingUtilities.invokeAndWait(reset::doClick);
    assertEquals(0, m.Efieldx, 0);
    // Reset also returns the slider to 500, the zero of its range.
    assertEquals(500, ((JSlider) m._view.getVisual("SliderEx")).getValue());
  }
}
