/*
 * Pauses the viewrotation_2 model, which plays on construction, and sets the frequency slider. It
 * checks f, T = 1/f and omega = 2 pi f. After one second of steps it checks that point 3's angle
 * cp[3] grew by omega, that xp[3] = R cos(cp[3]), and that the particle set shows the same x.
 */
package viewrotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlParticleSet;

class viewrotationTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void wheelsTurnAtTwoPiFAndTheFrequencySliderSetsThePeriod() throws Exception {
    viewrotation_2 model = new viewrotation_2(new String[0]); // its view casts each element to its own class; plays at once
    assertTrue(model._isPlaying());
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) model._view.getVisual("playpause")).doClick());
    assertTrue(model._isPaused());

    JSlider slider = (JSlider) model._view.getVisual("Sliderfps");
    SwingUtilities.invokeAndWait(() -> slider.setValue(100)); // f from 0.02 to 10
    // Value 100 is a tenth of the scale: f = 0.02 + 0.1 * 9.98 = 1.018, so T is about 0.982 s.
    assertEquals(0.02 + 9.98 * 0.1, model.f, 1e-9);
    assertEquals(1 / model.f, model.T, 1e-12);
    assertEquals(2 * Math.PI * model.f, model.omega, 1e-12);

    double c = model.cp[3], t = model.t;
    for (int k = 0; k < 20; k++) model._simulation.step();
    assertEquals(t + 1.0, model.t, 1e-9);
    assertEquals(c + model.omega * 1.0, model.cp[3], 1e-9);
    assertEquals(model.R * Math.cos(model.cp[3]), model.xp[3], 1e-12);
    assertEquals(model.xp[3], ((ControlParticleSet) model._view.getElement("ParticleSet")).x(3), 0);
  }
}
