/*
 * Checks the mirror model. The play button toggles both the run and its caption. After one step,
 * the reflected direction obeys the law of reflection for the mirror angle set on a slider.
 */
package dravaza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class dravazaTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void playButtonCaptionFollowsTheRun() throws Exception {
    dravaza_2 m = new dravaza_2(new String[0]);
    JButton b = (JButton) m._view.getVisual("playpause");
    // The model starts paused with caption "play"; each click flips both the playing state and the
    // caption.
    assertFalse(m._isPlaying());
    assertEquals("play", b.getText());
    SwingUtilities.invokeAndWait(b::doClick);
    assertTrue(m._isPlaying());
    assertEquals("pause", b.getText());
    SwingUtilities.invokeAndWait(b::doClick);
    assertFalse(m._isPlaying());
  }

  @Test
  void reflectionLawAndMirrorSlider() throws Exception {
    dravaza_2 m = new dravaza_2(new String[0]);
    m._simulation.step();
    // With light from 150 degrees and the mirror flat, c2 comes out as 30 degrees in radians.
    assertEquals(Math.toRadians(30), m.c2, 1e-12); // light from 150 degrees, flat mirror
    JSlider s = (JSlider) m._view.getVisual("Slidercm");
    // A quarter of the range from -25 to 145 gives -25 + 170/4 = 17.5; cmd keeps the degrees and
    // cm the same angle in radians.
    SwingUtilities.invokeAndWait(() -> s.setValue(s.getMaximum() / 4)); // -25..145 degrees
    assertEquals(17.5, m.cmd, 1e-9);
    assertEquals(Math.toRadians(17.5), m.cm, 1e-12);
    // cl minus cn must equal cn minus c2, read as equal angles of incidence and reflection, and c1
    // must equal that first difference.
    assertEquals(m.cl - m.cn, m.cn - m.c2, 1e-12); // angle of incidence = angle of reflection
    assertEquals(m.c1, m.cl - m.cn, 1e-12);
  }
}
