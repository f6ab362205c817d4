// Stand-in for the EJS runtime library's ControlTextField (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field showing its string `variable` (`editable`). On Enter the text is written to the variable and
 * `action` runs; while the user types, updates leave the text alone.
 */
public class ControlTextField extends ControlSwingElement {
  protected final JTextField field = new JTextField() {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };
  private boolean edited;

  public ControlTextField() {
    field.addActionListener(e -> enter());
    field.getDocument().addDocumentListener(new DocumentListener() {
      @Override public void insertUpdate(DocumentEvent e) { edited |= !refreshing; }
      @Override public void removeUpdate(DocumentEvent e) { edited |= !refreshing; }
      @Override public void changedUpdate(DocumentEvent e) { }
    });
  }

  @Override public Component getComponent() { return field; }

  /** The text that shows the variable. */
  protected String text() { return getString("variable", ""); }

  /** The value a typed text stands for, or null when it stands for none. */
  protected Object value(String text) { return text; }

  private void enter() {
    Object value = value(field.getText());
    edited = false;
    if (value != null) {
      userSet("variable", value);
      userAction("action");
    }
    refresh();
  }

  @Override protected void show() {
    if (has("editable")) field.setEditable(getBoolean("editable", true));
    String text = text();
    if (!edited && !text.equals(field.getText())) field.setText(text);
  }
}
