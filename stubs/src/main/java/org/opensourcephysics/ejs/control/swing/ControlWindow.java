// Stand-in for the common base of the EJS runtime library's ControlFrame and ControlDialog (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.RootPaneContainer;

/**
 * A window: its content pane holds the children; `size` "w,h", `location` "x,y", `title`, `background`.
 * It shows while `visible` is true, a `waitForReset` window only after the first reset, and the window the
 * applet captures never on its own. Closing it hides it (its `visible` turns false), runs `onExit` and,
 * with `exit` true, ends the program.
 */
public abstract class ControlWindow extends ControlContainer {
  protected final Window window;
  private final Container content;
  private boolean shown;

  protected ControlWindow(Window window) {
    this.window = window;
    content = ((RootPaneContainer) window).getContentPane();
    window.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) { closing(); }
    });
  }

  @Override public Component getComponent() { return window; }

  @Override protected Container container() { return content; }

  @Override protected void propertyChanged(String property) {
    int[] v = ints(getString(property, ""));
    if (property.equals("size") && v.length == 2) window.setSize(v[0], v[1]);
    else if (property.equals("location") && v.length == 2) window.setLocation(v[0], v[1]);
    else super.propertyChanged(property);
  }

  @Override protected void refresh() {
    String title = getString("title", "");
    if (window instanceof Frame && !title.equals(((Frame) window).getTitle())) ((Frame) window).setTitle(title);
    if (window instanceof Dialog && !title.equals(((Dialog) window).getTitle())) ((Dialog) window).setTitle(title);
    Color bg = getColor("background", null);
    if (bg != null && !bg.equals(content.getBackground())) content.setBackground(bg);
    boolean show = getBoolean("visible", true) && (!getBoolean("waitForReset", false) || control.isResetDone())
        && !control.isCaptured(name) && !(shown && !window.isDisplayable()); // not again once disposed
    if (show != window.isVisible()) window.setVisible(show);
    shown |= show;
  }

  private void closing() {
    userSet("visible", false);
    window.setVisible(false);
    control.runAction(getAction("onExit"));
    if (getBoolean("exit", false)) System.exit(0);
  }
}
