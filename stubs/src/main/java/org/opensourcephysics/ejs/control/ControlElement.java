// Stand-in for the EJS runtime library's ControlElement (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * An element of a view. Each property holds a constant, a view variable (bound both ways) or a model
 * method (%_model.m()%, called on every update). Subclasses read their properties with the typed getters
 * (which always give the current value) and show them in refresh().
 */
public abstract class ControlElement {
  /** Properties whose bare value is a constant string; %name% binds them. */
  private static final Set<String> STRING_PROPERTIES = new HashSet<>(Arrays.asList("text", "title", "format",
      "tooltip", "image", "audiofile", "options", "functionx", "functiony", "titleX", "titleY", "ticksFormat"));
  /** Properties that take only constants (keywords, layouts, positions). */
  private static final Set<String> CONSTANT_PROPERTIES = new HashSet<>(Arrays.asList("position", "layout", "font",
      "alignment", "axesType", "xaxisType", "yaxisType", "decoration", "displayMode", "orientation",
      "elementposition", "colormode", "direction"));
  /** Properties that run an action. */
  private static final Set<String> ACTION_PROPERTIES = new HashSet<>(Arrays.asList("action", "dragaction",
      "pressaction", "actionon", "actionoff", "enteredAction", "exitedAction", "keyAction", "onExit",
      "_ejs_SecondAction_"));

  protected EjsControl control;
  protected String name;
  private final Map<String, Object> constants = new HashMap<>();
  private final Map<String, String> variables = new HashMap<>();
  private final Map<String, String> methods = new HashMap<>();
  private final Map<String, Object> methodValues = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  void setControl(EjsControl control, String name) {
    this.control = control;
    this.name = name;
  }

  public String getName() { return name; }

  public EjsControl getControl() { return control; }

  /** The Swing component that shows this element, or null for drawables. */
  public Component getComponent() { return null; }

  /** Adds a child element (containers and drawing panels override this). */
  public void addChild(ControlElement child) { }

  /** Clears what the element has accumulated (e.g. a trace's points). */
  public void reset() { }

  /** Clears what the element has accumulated when the view is initialized. */
  public void initialize() { reset(); }

  /** Evaluates the method-valued properties and shows the current values. */
  public void update() {
    for (Map.Entry<String, String> e : methods.entrySet()) methodValues.put(e.getKey(), control.evaluate(e.getValue()));
    refresh();
  }

  /** Shows the current property values; subclasses override. */
  protected void refresh() { }

  /** Called after a property was set, with the property's name. */
  protected void propertyChanged(String property) { }

  /** Whether a bare value of this property is a constant string. */
  protected boolean isStringProperty(String property) { return STRING_PROPERTIES.contains(property); }

  /** Whether this property takes only constants. */
  protected boolean isConstantProperty(String property) { return CONSTANT_PROPERTIES.contains(property); }

  public ControlElement setProperty(String property, String value) {
    constants.remove(property);
    variables.remove(property);
    methods.remove(property);
    methodValues.remove(property);
    actions.remove(property);
    if (ACTION_PROPERTIES.contains(property)) actions.put(property, value);
    else if ("parent".equals(property)) {
      constants.put(property, value);
      ControlElement parent = control.getContainer(value);
      if (parent != null) parent.addChild(this);
    }
    else if (value != null && value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1).trim();
      if (inner.indexOf('(') >= 0) {
        methods.put(property, inner);
        methodValues.put(property, control.evaluate(inner));
      }
      else variables.put(property, inner);
    }
    else if (value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
      constants.put(property, value.substring(1, value.length() - 1));
    }
    else if (value == null || isStringProperty(property) || isConstantProperty(property)) constants.put(property, value);
    else {
      Object constant = parseConstant(property, value.trim());
      if (constant != NOT_CONSTANT) constants.put(property, constant);
      else variables.put(property, value.trim());
    }
    propertyChanged(property);
    return this;
  }

  private static final Object NOT_CONSTANT = new Object();

  private Object parseConstant(String property, String value) {
    if ("null".equals(value)) return null;
    if ("true".equals(value)) return Boolean.TRUE;
    if ("false".equals(value)) return Boolean.FALSE;
    if (value.isEmpty()) return value;
    char c = value.charAt(0);
    if (Character.isDigit(c) || c == '-' || c == '+' || c == '.') {
      if (value.indexOf(',') >= 0) return value; // sizes, locations, colours: read by the element
      try { return Double.valueOf(value); } catch (NumberFormatException ex) { return value; }
    }
    if (c == '{') {
      String[] parts = value.substring(1, value.length() - 1).split(",");
      double[] array = new double[parts.length];
      for (int i = 0; i < parts.length; i++) array[i] = Double.parseDouble(parts[i].trim());
      return array;
    }
    if (toColor(value) != null) return toColor(value);
    if ((property.equals("style") || property.equals("drivenby")) && value.matches("[A-Z][A-Z0-9_]+")) {
      return value; // a keyword such as SEGMENT or SHOW_ALL
    }
    return NOT_CONSTANT;
  }

  /** Whether the property was given a value. */
  public boolean has(String property) {
    return constants.containsKey(property) || variables.containsKey(property) || methods.containsKey(property);
  }

  /** The view variable bound to this property, or null. */
  public String getVariable(String property) { return variables.get(property); }

  /** The current value of a property: its constant, its variable's value or its method's last result. */
  public Object getValue(String property) {
    String variable = variables.get(property);
    if (variable != null) return control.getObject(variable);
    if (methods.containsKey(property)) return methodValues.get(property);
    return constants.get(property);
  }

  /** The action string of an action property, or null. */
  public String getAction(String property) { return actions.get(property); }

  /** Whether the property is bound to a variable that nothing has set yet (a view-only variable, 0/false/empty). */
  private boolean unsetVariable(String property) {
    String variable = variables.get(property);
    return variable != null && control.getObject(variable) == null;
  }

  public double getDouble(String property, double def) {
    Object v = getValue(property);
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (unsetVariable(property)) return 0;
    if (v instanceof String) {
      try { return Double.parseDouble(((String) v).trim()); } catch (NumberFormatException ex) { return def; }
    }
    return def;
  }

  public int getInt(String property, int def) {
    Object v = getValue(property);
    if (v instanceof Number || v instanceof String || unsetVariable(property)) return (int) Math.round(getDouble(property, def));
    return def;
  }

  public boolean getBoolean(String property, boolean def) {
    Object v = getValue(property);
    if (v instanceof Boolean) return (Boolean) v;
    if (unsetVariable(property)) return false;
    if (v instanceof String) return Boolean.parseBoolean((String) v);
    return def;
  }

  public String getString(String property, String def) {
    Object v = getValue(property);
    if (v == null) return unsetVariable(property) ? "" : def;
    return v.toString();
  }

  public Color getColor(String property, Color def) {
    if (!has(property)) return def;
    Object v = getValue(property);
    if (v == null || v instanceof Color) return (Color) v;
    if (v instanceof String) {
      Color c = toColor((String) v);
      return c == null ? def : c;
    }
    return def;
  }

  /** Entry i of an array-valued property, or the scalar value itself (for the sets). */
  public Object getValueAt(String property, int i) {
    Object v = getValue(property);
    if (v != null && v.getClass().isArray()) return i >= 0 && i < Array.getLength(v) ? Array.get(v, i) : null;
    return v;
  }

  public double getDoubleAt(String property, int i, double def) {
    Object v = getValueAt(property, i);
    if (v instanceof Number) return ((Number) v).doubleValue();
    if (v == null && unsetVariable(property)) return 0;
    return def;
  }

  public boolean getBooleanAt(String property, int i, boolean def) {
    Object v = getValueAt(property, i);
    if (v instanceof Boolean) return (Boolean) v;
    if (v == null && unsetVariable(property)) return false;
    return def;
  }

  public Color getColorAt(String property, int i, Color def) {
    Object v = getValueAt(property, i);
    if (v instanceof Color) return (Color) v;
    if (v instanceof String) {
      Color c = toColor((String) v);
      return c == null ? def : c;
    }
    return has(property) && v == null && !unsetVariable(property) ? null : def;
  }

  /** Colour names and "r,g,b" / "r,g,b,a"; null when the text is neither. */
  public static Color toColor(String text) {
    String s = text.trim();
    if (s.indexOf(',') > 0) {
      String[] p = s.split(",");
      try {
        int r = Integer.parseInt(p[0].trim()), g = Integer.parseInt(p[1].trim()), b = Integer.parseInt(p[2].trim());
        return p.length > 3 ? new Color(r, g, b, Integer.parseInt(p[3].trim())) : new Color(r, g, b);
      } catch (RuntimeException ex) { return null; }
    }
    switch (s) {
      case "black": return Color.black;
      case "blue": return Color.blue;
      case "cyan": return Color.cyan;
      case "darkGray": return Color.darkGray;
      case "gray": return Color.gray;
      case "green": return Color.green;
      case "lightGray": return Color.lightGray;
      case "magenta": return Color.magenta;
      case "orange": return Color.orange;
      case "pink": return Color.pink;
      case "red": return Color.red;
      case "white": return Color.white;
      case "yellow": return Color.yellow;
      default: return null;
    }
  }

  /**
   * The user changed a property: a bound variable takes the value and its listeners run (while the view
   * updates the simulation); an unbound property keeps the value as its constant.
   */
  protected void userSet(String property, Object value) {
    String variable = variables.get(property);
    if (variable != null) control.userChange(variable, value);
    else if (!methods.containsKey(property)) constants.put(property, value);
  }

  /** Runs the given action properties (those that are set), then the element's second action. */
  protected void userAction(String... properties) {
    for (String property : properties) {
      String action = actions.get(property);
      if (action != null) control.runAction(action);
    }
    String second = actions.get("_ejs_SecondAction_");
    if (second != null) control.runAction(second);
  }
}
