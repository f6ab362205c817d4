package bloop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawable;

class BloopTest {

  @AfterEach
  void dispose() { for (java.awt.Window w : java.awt.Window.getWindows()) w.dispose(); }

  @Test
  void loopEnteringTheFieldIsBrakedByItsInducedCurrent() {
    Bloop m = new Bloop(new String[0]);
    // Seventy steps carry the run about 1 s past the entry at t = 2.5, so the expected phase is 1
    // radian.
    for (int i = 0; i < 70; i++) m._simulation.step();
    // the leading edge enters the field at x = 75 (t = 2.5 s); with R = 0 speed and current then
    // turn like a harmonic oscillator of angular frequency B (Acst = Icst = 1), energy kept
    // (the entry falls inside a step, so the phase is known to about one step)
    assertEquals(30 * Math.cos(1.0), m.vx, 30 * m.dt);
    assertEquals(30 * Math.sin(1.0), m.current, 30 * m.dt);
    // The sum of squares stays 900 at any phase, so it can be checked tighter than each part.
    assertEquals(30 * 30, m.vx * m.vx + m.current * m.current, 0.1);
  }

  @Test
  void speedSliderSetsTheLoopSpeed() {
    Bloop m = new Bloop(new String[0]);
    ((JSlider) m._view.getVisual("sliderVx")).setValue(((JSlider) m._view.getVisual("sliderVx")).getMaximum() / 2);
    assertEquals(50, m.v0, 1e-9);
    assertEquals(50, m.vx, 1e-9);
  }

  @Test
  void fieldRegionIsDrawnAtTheFieldCentre() {
    Bloop m = new Bloop(new String[0]);
    // Sets the variables by name. The field marker must then be drawn at bxc = 50.
    m._setVariables("x1=0;x2=100;bxc=50");
    assertEquals(50, ((ControlDrawable) m._view.getElement("particleB")).x(0), 0.0);
  }
}
