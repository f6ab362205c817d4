// Stand-in for the EJS runtime library's ControlLabel (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;

/** A label showing `text`. */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel() {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };

  @Override public Component getComponent() { return label; }

  @Override protected void show() {
    String text = getString("text", "");
    if (!text.equals(label.getText())) label.setText(text);
  }
}
