// Stand-in for the EJS runtime library's LauncherApplet (the library is not available; written from its callers).
package org.opensourcephysics.ejs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

import org.opensourcephysics.ejs.control.EjsControl;

/** The base of the simulations' applets: holds the model, its simulation and view, and takes a window's content. */
public class LauncherApplet extends JApplet {
  protected Model _model = null;
  protected Simulation _simulation = null;
  protected View _view = null;

  public void init() { }

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Moves the content of the view's named window into the applet and returns it. */
  public Component captureWindow(View view, String windowName) {
    if (!(view instanceof EjsControl)) return null;
    Component window = ((EjsControl) view).getVisual(windowName);
    if (!(window instanceof RootPaneContainer)) return null;
    Container content = ((RootPaneContainer) window).getContentPane();
    ((RootPaneContainer) window).setContentPane(new JPanel());
    ((java.awt.Window) window).dispose();
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    return content;
  }

  public Component _getMainComponent() { return null; }

  public void _reset() { }

  public void _initialize() { }
}
