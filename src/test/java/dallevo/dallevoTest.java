/*
 * Checks Ohm's law for the single resistor and the drift of the electron offset over one step.
 * After the parallel option is chosen in the combo box, it checks the combined resistance and how
 * the current splits between the branches.
 */
package dallevo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class dallevoTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void ohmsLawAndParallelResistorsFromTheComboBox() throws Exception {
    dallevo_2 m = new dallevo_2(new String[0]);
    m._simulation.pause(); // it starts playing
    assertEquals(10, m.I, 1e-12); // I = V/R1
    double dd = m.dd, t = m.t;
    m._simulation.step();
    assertEquals(t + 0.05, m.t, 1e-12);
    // Adding size before the modulus keeps the offset within 0..size even when v*dt is negative,
    // as long as the step is smaller than size.
    assertEquals((dd + m.v * m.dt + m.size) % m.size, m.dd, 1e-9); // electrons drift at v = I*size2*0.8

    @SuppressWarnings("unchecked")
    JComboBox<String> combo = (JComboBox<String>) m._view.getVisual("ComboBox");
    SwingUtilities.invokeAndWait(() -> combo.setSelectedItem("R1//R2"));
    assertEquals("R1//R2", m.mode);
    assertEquals(0.8, m.R, 1e-12); // R1*R2/(R1+R2)
    assertEquals(12.5, m.I, 1e-12);
    assertEquals(m.I, m.I1 + m.I2, 1e-12); // Kirchhoff: the branches share I
    assertEquals(4 * m.I2, m.I1, 1e-12); // current divider R2/R1
  }
}
