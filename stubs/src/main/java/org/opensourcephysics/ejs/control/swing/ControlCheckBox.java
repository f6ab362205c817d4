// Stand-in for the EJS runtime library's ControlCheckBox (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

/**
 * A check box showing `text` and its boolean `variable` (first value from `selected`). A click writes the
 * variable, then runs `actionon` or `actionoff`, then `action`.
 */
public class ControlCheckBox extends ControlSwingElement {
  protected final JToggleButton button = createButton();

  public ControlCheckBox() {
    button.addActionListener(e -> clicked());
  }

  protected JToggleButton createButton() {
    return new JCheckBox() {
      @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
    };
  }

  @Override public Component getComponent() { return button; }

  protected void clicked() {
    boolean on = button.isSelected();
    userSet("variable", on);
    userAction(on ? "actionon" : "actionoff", "action");
  }

  @Override protected void show() {
    String text = getString("text", "");
    if (!text.equals(button.getText())) button.setText(text);
    button.setSelected(getBoolean("variable", getBoolean("selected", false)));
  }
}
