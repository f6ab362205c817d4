/*
 * Runs LanviRex to t = 1 and compares pEz with the travelling wave E1 cos(k(yp - Vy t)). It also
 * checks that every sample of E and B keeps a constant magnitude. It then moves the speed slider,
 * pauses the run the release started, and checks Vy, wavelength and pEz against the new speed.
 */
package lanviRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanviRexTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void circularWaveTravelsAtVyAndTheSpeedSliderStretchesIt() throws Exception {
    LanviRex m = new LanviRex(new String[0]);
    for (int k = 0; k < 20; k++) m._simulation.step();
    assertEquals(1, m.t, 1e-9);
    // The wave number is 2 pi over the wavelength Vy times period.
    double k = 2 * Math.PI / (m.Vy * m.period);
    assertEquals(m.E1 * Math.cos(k * (m.yp - m.Vy * m.t)), m.pEz, 1e-9);
    for (int i = 0; i < m.n; i++) { // a quarter period apart, equal amplitudes: |E| = 50, |B| = |E| / Vy
      assertEquals(50, Math.hypot(m.Ex[i], m.Ez[i]), 1e-9);
      assertEquals(50 / m.Vy, Math.hypot(m.Bx[i], m.Bz[i]), 1e-9);
    }

    JSlider s = (JSlider) m._view.getVisual("sliderVy");
    SwingUtilities.invokeAndWait(() -> s.setValue(500)); // 10..50 -> 30; letting go plays
    assertTrue(m._isPlaying());
    AbstractButton pause = (AbstractButton) m._view.getVisual("pause");
    // The run is paused before the values are read, so later steps cannot shift them between
    // assertions.
    SwingUtilities.invokeAndWait(pause::doClick);
    assertEquals(30, m.Vy, 1e-12);
    // The wavelength follows the new speed: 30 times period.
    assertEquals(30 * m.period, m.wavelength, 1e-9);
    assertEquals(m.E1 * Math.cos(2 * Math.PI / m.wavelength * (m.yp - 30 * m.t)), m.pEz, 1e-9);
  }
}
