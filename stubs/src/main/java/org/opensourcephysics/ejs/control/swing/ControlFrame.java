// Stand-in for the EJS runtime library's ControlFrame (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JFrame;

/** A top-level window (see ControlWindow); `_TOP_SECRET_` is just a hidden one. */
public class ControlFrame extends ControlWindow {
  public ControlFrame() {
    super(new JFrame());
    ((JFrame) window).setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
  }
}
