// Stand-in for the EJS runtime library's ControlBar (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JProgressBar;

/** A progress bar filled as `variable` lies in [minimum, maximum], with the value's `format` text on it. */
public class ControlBar extends ControlSwingElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS) {
    @Override public Dimension getPreferredSize() { return preferred(super.getPreferredSize()); }
  };

  @Override public Component getComponent() { return bar; }

  @Override protected void propertyChanged(String property) {
    if (property.equals("orientation")) {
      bar.setOrientation(getString("orientation", "").equalsIgnoreCase("vertical") ? JProgressBar.VERTICAL : JProgressBar.HORIZONTAL);
    }
    else super.propertyChanged(property);
  }

  @Override protected void show() {
    double min = getDouble("minimum", 0), max = getDouble("maximum", 1), value = getDouble("variable", min);
    int position = max == min ? 0 : (int) Math.round((value - min) / (max - min) * STEPS);
    if (bar.getValue() != position) bar.setValue(position);
    bar.setStringPainted(has("format"));
    String text = format(value);
    if (has("format") && !text.equals(bar.getString())) bar.setString(text);
  }
}
