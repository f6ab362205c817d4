// Stand-in for the EJS runtime library's ControlDialog (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/** A non-modal dialog window (see ControlWindow). */
public class ControlDialog extends ControlWindow {
  public ControlDialog() {
    super(new JDialog((Frame) null));
    ((JDialog) window).setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
  }
}
