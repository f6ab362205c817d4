// Stand-in for the EJS runtime library's ControlRadioButton (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * A radio button: like a check box, but the radio buttons of one parent form a group. Selecting one writes
 * its variable true and the others' false, then runs its `actionon` and `action` and their `actionoff`.
 */
public class ControlRadioButton extends ControlCheckBox {
  @Override protected JToggleButton createButton() {
    return new JRadioButton() {
      @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
    };
  }

  @Override protected void clicked() {
    if (!button.isSelected()) { // clicking the selected one keeps it selected
      button.setSelected(true);
      return;
    }
    List<ControlRadioButton> cleared = new ArrayList<>();
    if (parentContainer != null) {
      for (ControlElement e : parentContainer.children) {
        if (e == this || !(e instanceof ControlRadioButton)) continue;
        ControlRadioButton other = (ControlRadioButton) e;
        if (other.button.isSelected() || other.getBoolean("variable", false)) cleared.add(other);
      }
    }
    userSet("variable", true);
    for (ControlRadioButton other : cleared) {
      other.button.setSelected(false);
      other.userSet("variable", false);
    }
    userAction("actionon", "action");
    for (ControlRadioButton other : cleared) other.userAction("actionoff");
  }
}
