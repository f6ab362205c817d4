// Stand-in for the EJS runtime library's contributed ControlEquation (the library is not available; written from its callers).
package org.colos.ejs.contrib.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;

import org.opensourcephysics.ejs.control.swing.ControlSwingElement;

/** Shows its `variable`'s text (an equation) in a label. */
public class ControlEquation extends ControlSwingElement {
  private final JLabel label = new JLabel("", JLabel.CENTER) {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };

  @Override public Component getComponent() { return label; }

  @Override protected void show() {
    String text = getString("variable", "");
    if (!text.equals(label.getText())) label.setText(text);
  }
}
