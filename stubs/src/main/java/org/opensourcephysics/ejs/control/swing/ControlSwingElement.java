// Stand-in for the common base of the EJS runtime library's Swing elements (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.opensourcephysics.ejs.control.ControlElement;

/**
 * An element shown by one Swing component: enabled, visible, background, tooltip (on every refresh), size
 * (preferred "w,h", 0 keeps the component's own), font "Name,STYLE,size", alignment and position. An input
 * element's `selected`/`value` gives its variable a first value when nothing has set it.
 */
public abstract class ControlSwingElement extends ControlElement {
  private static final Pattern NUMBER = Pattern.compile("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");
  /** True while refresh() pushes values into the component: listeners must not fire user events then. */
  protected boolean refreshing;
  ControlContainer parentContainer;
  private String pattern;
  private DecimalFormat decimal;

  @Override protected void refresh() {
    refreshing = true;
    try {
      Component c = getComponent();
      if (has("enabled")) c.setEnabled(getBoolean("enabled", true));
      if (has("visible")) c.setVisible(getBoolean("visible", true));
      Color bg = getColor("background", null);
      if (bg != null && !bg.equals(c.getBackground())) {
        c.setBackground(bg);
        if (c instanceof JLabel) ((JLabel) c).setOpaque(true);
      }
      String tip = getString("tooltip", null);
      if (c instanceof JComponent && !Objects.equals(tip, ((JComponent) c).getToolTipText())) ((JComponent) c).setToolTipText(tip);
      show();
    } finally {
      refreshing = false;
    }
  }

  /** Pushes the element's own current values into its component (no user events fire meanwhile). */
  protected void show() { }

  @Override protected void propertyChanged(String property) {
    Component c = getComponent();
    switch (property) {
      case "position":
        if (parentContainer != null) parentContainer.place();
        break;
      case "font":
        String[] f = getString("font", "Dialog,PLAIN,12").split(",");
        int style = f[1].trim().equals("BOLD") ? Font.BOLD : f[1].trim().equals("ITALIC") ? Font.ITALIC
            : f[1].trim().equals("BOLD_ITALIC") ? Font.BOLD | Font.ITALIC : Font.PLAIN;
        c.setFont(new Font(f[0].trim(), style, Integer.parseInt(f[2].trim())));
        break;
      case "alignment":
        int a = alignment(getString("alignment", "CENTER"));
        if (c instanceof JLabel) ((JLabel) c).setHorizontalAlignment(a);
        else if (c instanceof AbstractButton) ((AbstractButton) c).setHorizontalAlignment(a);
        else if (c instanceof JTextField) ((JTextField) c).setHorizontalAlignment(a);
        break;
      case "variable": case "selected": case "value":
        String variable = getVariable("variable");
        for (String initial : new String[] {"selected", "value"}) {
          Object v = getValue(initial);
          if (variable != null && v != null && getVariable(initial) == null && control.getObject(variable) == null) {
            control.setValue(variable, v);
          }
        }
        break;
      default:
    }
  }

  private static int alignment(String name) {
    switch (name.trim().toUpperCase()) {
      case "LEFT": return SwingConstants.LEFT;
      case "RIGHT": return SwingConstants.RIGHT;
      case "LEADING": return SwingConstants.LEADING;
      case "TRAILING": return SwingConstants.TRAILING;
      default: return SwingConstants.CENTER;
    }
  }

  /** The component's own preferred size with the `size` property's non-zero width and height put in. */
  protected Dimension preferred(Dimension own) {
    int[] s = ints(getString("size", ""));
    return s.length < 2 ? own : new Dimension(s[0] > 0 ? s[0] : own.width, s[1] > 0 ? s[1] : own.height);
  }

  /** The integers of a list such as "w,h" (none when it is not such a list). */
  static int[] ints(String text) {
    String[] parts = text.trim().isEmpty() ? new String[0] : text.split(",");
    int[] values = new int[parts.length];
    try {
      for (int i = 0; i < parts.length; i++) values[i] = (int) Math.round(Double.parseDouble(parts[i].trim()));
    } catch (NumberFormatException ex) {
      return new int[0];
    }
    return values;
  }

  /** A value shown with the `format` property: text before and after a DecimalFormat pattern ("a=0.0 g"). */
  protected String format(double value) {
    String p = getString("format", null);
    if (p == null) return String.valueOf(value);
    if (!p.equals(pattern)) {
      pattern = p;
      try {
        decimal = new DecimalFormat(p, DecimalFormatSymbols.getInstance(Locale.US));
        if (p.indexOf(';') < 0) decimal.setNegativePrefix(decimal.getPositivePrefix() + "-");
      } catch (IllegalArgumentException ex) {
        decimal = null;
      }
    }
    return decimal == null ? p : decimal.format(value);
  }

  /** The number a user typed into a formatted text (the format's prefix left out), or null. */
  protected Double parse(String text) {
    String t = text.trim();
    format(0);
    if (decimal != null && t.startsWith(decimal.getPositivePrefix())) t = t.substring(decimal.getPositivePrefix().length());
    Matcher m = NUMBER.matcher(t);
    return m.find() ? Double.valueOf(m.group()) : null;
  }
}
