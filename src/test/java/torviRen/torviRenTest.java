package torviRen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class torviRenTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  /**
   * Sets the named slider on the event thread, as a user's move would.
   */
  private static void slide(torviRen_2 model, String name, int k) throws Exception {
    JSlider slider = (JSlider) model._view.getVisual(name);
    SwingUtilities.invokeAndWait(() -> slider.setValue(k));
  }

  @Test
  void unequalSpringsTiltTheRodWhichTurnsAboutItsRestingCentre() throws Exception {
    torviRen_2 model = new torviRen_2(new String[0]);
    slide(model, "k1", 500); // k1 = 5 on 0..10
    assertEquals(5, model.k1, 1e-9);
    // k is always the sum of the two spring constants.
    assertEquals(model.k1 + model.k2, model.k, 1e-12);
    assertEquals(-model.m * model.g / model.k, model.y, 1e-12); // the ends sit where the centre is at rest
    double cta0 = model.cta;
    assertTrue(cta0 > 0.05); // the stiffer left spring holds its end lower
    for (int i = 0; i < 20; i++) model._simulation.step();
    assertEquals(1.0, model.t, 1e-9);
    assertEquals(-model.m * model.g / model.k, model.y, 1e-9);
    // Harmonic turning from rest at cta0; 1e-6 leaves room for integration error.
    assertEquals(cta0 * Math.cos(Math.sqrt(model.kr2 / model.I) * model.t), model.cta, 1e-6);
    assertEquals(model.L + model.y + model.d * model.cta, model.y2, 1e-12);
  }

  /** Moving a spring or initializing zeroed vy but left omega, so the rod went on turning. */
  @Test
  void movingASpringOrInitializingRestartsTheRodFromRest() throws Exception {
    torviRen_2 model = new torviRen_2(new String[0]);
    slide(model, "k1", 500);
    for (int i = 0; i < 10; i++) model._simulation.step();
    // The rod must already be turning after ten steps, or the zero checks below would prove
    // nothing.
    assertTrue(Math.abs(model.omega) > 1e-3);
    slide(model, "k2", 300);
    // Moving k2 restarts from rest: both vy and omega become zero.
    assertEquals(0, model.vy, 0);
    assertEquals(0, model.omega, 0);
    for (int i = 0; i < 10; i++) model._simulation.step();
    // Released again, the rod turns once more.
    assertTrue(Math.abs(model.omega) > 1e-3);
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("initialize")).doClick());
    // initialize zeroes omega as well.
    assertEquals(0, model.omega, 0);
  }

  /** playpause compared the caption with the English literal, so after zh_tw play paused instead. */
  @Test
  void playStartsTheRunAfterTheLocaleSwitch() throws Exception {
    torviRen_2 model = new torviRen_2(new String[0]);
    model.locale("zh_tw");
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("playpause")).doClick());
    // The click must start the run even after the captions changed to zh_tw.
    assertTrue(model._simulation.isPlaying());
    assertEquals(model.l_pause, model.label);
    // Pauses so that the run stops before the window is disposed.
    model._simulation.pause();
  }
}
