/*
 * Drives alrotec_2 through its view, buttons, sliders, files and window events to check how
 * properties, actions, listeners, reset, play and pause, saved state and the applet host behave.
 * Each test builds its own model, and most pause it first because the model starts playing. The
 * teardown disposes every window so frames do not pile up across tests.
 */
package alrotec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.ejs.control.ControlElement;

import applethost.AppletHost;

/** The runtime's rules as the alrotec simulation, started from its main or its applet, relies on them. */
class RuntimeTest {

  @AfterEach
  void dispose() { for (Window w : Window.getWindows()) w.dispose(); }

  /**
   * Clicks run on the event thread, and invokeAndWait returns only once the action has finished.
   */
  private static void click(alrotec_2 m, String name) throws Exception {
    SwingUtilities.invokeAndWait(() -> ((AbstractButton) m._view.getVisual(name)).doClick());
  }

  @Test
  void propertiesTakeConstantsVariablesMethodsLiteralsAndColours() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    // Paused so a running loop does not move the values read below.
    m._simulation.pause();
    ControlElement base = m._view.getElement("base"), particle = m._view.getElement("Particle");
    assertEquals(0, base.getDouble("x", Double.NaN));
    assertEquals(m.xmax - m.xmin, base.getDouble("sizex", Double.NaN), 1e-12);
    // The bound property is recomputed from the new xmax only after update().
    m.xmax = 150;
    m._simulation.update();
    assertEquals(150 - m.xmin, base.getDouble("sizex", Double.NaN), 1e-12);
    assertEquals(m.x0, particle.getDouble("x", Double.NaN));
    // Colours come from a named constant and from an RGBA value with alpha 32.
    assertEquals(Color.red, particle.getColor("color", null));
    assertEquals(new Color(0, 255, 0, 32), base.getColor("color", null));
    assertEquals(new Point(20, -3), m._view.getVisual("Frame").getLocation());
    // showv is a view-only variable: false until its check box sets it, then the arrows show
    ControlElement arrows = m._view.getElement("ArrowSet");
    assertFalse(arrows.getBoolean("visible", true));
    click(m, "showv");
    assertTrue(arrows.getBoolean("visible", false));
  }

  @Test
  void actionsReachTheModelThenTheViewIsUpdated() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    click(m, "playpause"); // playing from autoplay: the button pauses
    assertTrue(m._simulation.isPaused());
    // The label now offers play again.
    assertEquals(m.l_play, m.label);
    m.T = 300; // changed behind the view's back: the second action's update shows it
    click(m, "showv");
    assertEquals(300, m._view.getDouble("T"));
    m.g2 = 3;
    click(m, "reset");
    // reset restores the default g2 of 10 and restarts the run, which is why the test pauses it at
    // the end.
    assertEquals(10, m.g2);
    assertTrue(m._simulation.isPlaying());
    m._simulation.pause();
  }

  @Test
  void listenersReachTheModelOnlyWhileUpdatingIsOn() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    m._simulation.pause();
    JSlider g = (JSlider) m._view.getVisual("g");
    // With updating off, the slider writes only the view's copy: 5 for half the range, while the
    // model keeps 10.
    m._view.setUpdateSimulation(false);
    SwingUtilities.invokeAndWait(() -> g.setValue(g.getMaximum() / 2));
    assertEquals(5, m._view.getDouble("g2"), 1e-9);
    assertEquals(10, m.g2);
    m._view.setUpdateSimulation(true);
    // With updating back on, a quarter of the range reaches the model as 2.5.
    SwingUtilities.invokeAndWait(() -> g.setValue(g.getMaximum() / 4));
    assertEquals(2.5, m.g2, 1e-9);
    assertEquals(0.25, m.g, 1e-9); // the drag action ran after the listener
  }

  @Test
  void resetRestoresDefaultsInitializesAndAutoplaysWhileStepPlayAndPauseRun() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    assertTrue(m._simulation.isPlaying());
    m._simulation.pause();
    m.T = 400;
    m.x[0] = 50;
    double[] x0 = new double[1];
    SwingUtilities.invokeAndWait(() -> { m._simulation.reset(); x0[0] = m.x[0]; }); // before the run's first step
    assertEquals(250, m.T);
    assertEquals(m.xl2 + m.size * 1.5, x0[0], 1e-9); // _initialization1 lays the grid
    assertTrue(m._simulation.isPlaying());
    m._simulation.pause();
    assertTrue(m._simulation.isPaused());
    // A manual step while paused advances t by exactly dt.
    double t = m.t;
    m._simulation.step();
    assertEquals(t + m.dt, m.t, 1e-12);
    m._simulation.play();
    // Waits at most three seconds for the running loop to take three steps, then checks that
    // pausing stops t.
    long end = System.currentTimeMillis() + 3000;
    while (m.t < t + 3 * m.dt && System.currentTimeMillis() < end) Thread.sleep(20);
    m._simulation.pause();
    double stopped = m.t;
    assertTrue(stopped >= t + 3 * m.dt);
    // No change over 150 ms shows the loop has stopped.
    Thread.sleep(150);
    assertEquals(stopped, m.t);
  }

  @Test
  void stateAndVariablesRoundTripThroughFiles() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    m._simulation.pause();
    File dir = Files.createTempDirectory("alrotec").toFile();
    String state = new File(dir, "state.bin").getPath(), vars = new File(dir, "vars.bin").getPath();
    double x3 = m.x[3];
    assertTrue(m._saveState(state));
    // Only T and g2 are written to the variables file.
    assertTrue(m._saveVariables(vars, "T,g2"));
    m.T = 300;
    m.g2 = 4;
    m.x[3] = -1;
    m.rr = 0.5;
    // Reading only T restores 250 and leaves g2 at 4.
    assertTrue(m._readVariables(vars, "T"));
    assertEquals(250, m.T);
    assertEquals(4, m.g2);
    // The full state brings back g2, the particle array and rr.
    assertTrue(m._readState(state));
    assertEquals(10, m.g2);
    assertEquals(x3, m.x[3]);
    assertEquals(0.8, m.rr);
    // Takes semicolon-separated assignments, with string values in quotes.
    assertTrue(m._setVariables("T=320; label=\"go\""));
    assertEquals(320, m.T);
    assertEquals("go", m.label);
    // The double prints with a decimal part and the integer n without one.
    assertEquals("T=320.0;n=225", m._getVariables("T,n"));
    // A value that does not parse and an unknown name both make the call return false.
    assertFalse(m._setVariables("T=warm"));
    assertFalse(m._setVariables("nothing=1"));
    // A missing file gives false rather than an exception.
    assertFalse(m._readState(new File(dir, "missing.bin").getPath()));
  }

  @Test
  void closingTheFrameRunsOnExit() throws Exception {
    alrotec_2 m = new alrotec_2(new String[0]);
    Window frame = (Window) m._view.getVisual("Frame");
    assertTrue(frame.isVisible());
    m._view.getElement("Frame").setProperty("exit", "false"); // true would end the test's JVM
    // Sends the closing event on the event thread, as a click on the close box would.
    SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertTrue(m._simulation.isPaused()); // _onExit -> the view's onExit stops the run and closes the windows
    assertFalse(frame.isDisplayable());
  }

  @Test
  void theAppletShowsTheCapturedFrameInsideTheHost() throws Exception {
    alrotecApplet applet = new alrotecApplet();
    JFrame host = AppletHost.run(applet, new String[0]);
    // The model field is private in LauncherApplet, so it is read through reflection.
    java.lang.reflect.Field model = org.opensourcephysics.ejs.LauncherApplet.class.getDeclaredField("_model");
    model.setAccessible(true);
    alrotec_2 m = (alrotec_2) model.get(applet);
    // The static applet reference points at this applet.
    assertTrue(alrotec_2.__theMainApplet == applet);
    Component panel = m._view.getVisual("DrawingPanel");
    // The drawing panel is placed inside the applet while the model's own frame stays hidden.
    assertTrue(SwingUtilities.isDescendingFrom(panel, applet));
    assertFalse(m._view.getVisual("Frame").isVisible());
    // Dialogs from the simulation anchor to the applet's main component.
    assertEquals(applet._getMainComponent(), m._simulation.getParentComponent());
    assertNotEquals(null, applet._getMainComponent());
    host.dispose();
    SwingUtilities.invokeAndWait(() -> { }); // the host's windowClosed runs stop()
    assertTrue(m._simulation.isPaused()); // closing the host stops the applet
  }
}
