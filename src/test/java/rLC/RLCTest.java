/*
 * Tests the RLC circuit model through its sliders, its steps and its view. The first test sets R
 * and omega by slider, checks the phase cta and the current amplitude I0 against the impedance,
 * then steps and checks that the three element voltages add up to the source. The second looks up
 * both elements named TextV and checks that each sits on its own panel at its own point.
 */
package rLC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;
import org.opensourcephysics.ejs.control.displayejs.ControlText;

class RLCTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void voltagesAddUpToTheSourceAfterTheSlidersChangeTheCircuit() throws Exception {
    RLC m = new RLC(new String[0]);
    JSlider r = (JSlider) m._view.getVisual("SliderR"), w = (JSlider) m._view.getVisual("Sliderw");
    SwingUtilities.invokeAndWait(() -> { r.setValue(200); w.setValue(100); }); // R = 20, omega = 2.09
    assertEquals(20, m.Rv, 1e-12);
    // The expected omega, 0.1 + 19.9 × 0.1, is the value the model takes for slider position 100.
    assertEquals(0.1 + 19.9 * 0.1, m.omega, 1e-12);
    // Inductive and capacitive reactances; their difference, together with R, gives the phase
    // angle and the impedance magnitude used for I0.
    double zl = m.omega * m.Lv, zc = 1 / (m.omega * m.Cv);
    assertEquals(Math.atan2(zl - zc, m.Rv), m.cta, 1e-12);
    assertEquals(m.V0 / Math.hypot(m.Rv, zl - zc), m.I0, 1e-12);
    for (int i = 0; i < 7; i++) m._simulation.step();
    assertEquals(m.omega * m.t, m.phi, 1e-9);
    assertEquals(m.V0 * Math.sin(m.phi), m.V, 1e-9);
    assertEquals(m.V, m.VR + m.VL + m.VC, 1e-9); // Kirchhoff: V = VR + VL + VC
  }

  /** The view names two texts TextV: the source's label in the circuit and the V trace's label. */
  @Test
  void bothTextsNamedTextVShow() {
    RLC m = new RLC(new String[0]);
    m._simulation.step();
    List<ControlElement> texts = m._view.getElements("TextV");
    assertEquals(2, texts.size());
    ControlText circuit = (ControlText) texts.get(0), plot = (ControlText) texts.get(1);
    assertSame(m._view.getElement("DrawingPanel"), circuit.getPanel());
    assertSame(m._view.getElement("PlottingPanel"), plot.getPanel());
    assertTrue(circuit.getPanel().getDrawables().contains(circuit));
    assertTrue(plot.getPanel().getDrawables().contains(plot));
    assertTrue(circuit.isVisible());
    assertEquals(m.x1, circuit.x(0), 0);
    assertTrue(plot.isVisible()); // shown once t > 0, at the trace's last point
    assertEquals(m.t, plot.x(0), 0);
    assertEquals(m.V, plot.y(0), 0);
  }
}
