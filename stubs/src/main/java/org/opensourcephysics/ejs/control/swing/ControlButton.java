// Stand-in for the EJS runtime library's ControlButton (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;

/** A push button showing `text` that runs `action` when pressed. */
public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton() {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };

  public ControlButton() {
    button.addActionListener(e -> userAction("action"));
  }

  @Override public Component getComponent() { return button; }

  @Override protected void show() {
    String text = getString("text", "");
    if (!text.equals(button.getText())) button.setText(text);
  }
}
