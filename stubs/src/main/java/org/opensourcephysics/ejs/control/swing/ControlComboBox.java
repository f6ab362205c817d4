// Stand-in for the EJS runtime library's ControlComboBox (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box offering `options` ("a;b;c") for its string `variable` (`editable`: the text may be typed).
 * A user's choice writes the variable and runs `action`.
 */
public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> combo = new JComboBox<String>() {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };
  private String options;

  public ControlComboBox() {
    combo.addActionListener(e -> {
      Object item = combo.getSelectedItem();
      if (refreshing || item == null) return;
      userSet("variable", item.toString());
      userAction("action");
    });
  }

  @Override public Component getComponent() { return combo; }

  @Override protected void show() {
    String list = getString("options", "");
    if (!list.equals(options)) {
      options = list;
      combo.removeAllItems();
      for (String option : list.split(";")) combo.addItem(option);
    }
    if (has("editable")) combo.setEditable(getBoolean("editable", false));
    String value = getString("variable", null);
    if (value != null && !value.equals(combo.getSelectedItem())) combo.setSelectedItem(value);
  }
}
