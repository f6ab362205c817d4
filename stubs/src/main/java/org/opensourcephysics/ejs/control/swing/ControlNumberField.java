// Stand-in for the EJS runtime library's ControlNumberField (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

/**
 * A text field showing its numeric `variable` with `format` ("n=0"; first value from `value`). On Enter the
 * number typed (the format's prefix left out) is written to the variable and `action` runs.
 */
public class ControlNumberField extends ControlTextField {
  @Override protected String text() { return format(getDouble("variable", 0)); }

  @Override protected Object value(String text) { return parse(text); }
}
