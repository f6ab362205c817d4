// Stand-in for the EJS runtime library's EjsControl (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.opensourcephysics.ejs.Simulation;

/**
 * A view: a table of named variables, the elements created by class name, the targets that actions and
 * %..% properties call, and the listeners that pass a user's change of a variable on to the simulation.
 */
public class EjsControl {
  private final Object simulation;
  private final String windowToCapture;
  private final Frame owner;
  private final Map<String, Object> targets = new LinkedHashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final List<ControlElement> elements = new ArrayList<>();
  private final Map<String, Call> calls = new HashMap<>();
  private boolean updateSimulation = true;
  private boolean resetDone = false;
  private URL userCodebase = null;

  public EjsControl(Object simulation, String windowToCapture, Frame owner) {
    this.simulation = simulation;
    this.windowToCapture = windowToCapture;
    this.owner = owner;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Creates an element of the named class (which must have a public no-argument constructor). */
  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getConstructor().newInstance();
      element.setControl(this, name);
      elements.add(element);
      return element;
    } catch (ReflectiveOperationException ex) {
      throw new IllegalArgumentException("Cannot create element " + name + " of class " + className, ex);
    }
  }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public boolean isUpdateSimulation() { return updateSimulation; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** Where images and sounds are looked for after the classpath: the user's or the simulation's codebase. */
  public URL getCodebase() {
    if (userCodebase != null) return userCodebase;
    return simulation instanceof Simulation ? ((Simulation) simulation).getCodebase() : null;
  }

  /** The window the applet captures (it is not shown on its own), when the view was built for an applet. */
  public boolean isCaptured(String windowName) {
    return owner != null && windowName != null && windowName.equals(windowToCapture);
  }

  public Frame getOwner() { return owner; }

  /** Whether the first reset has happened (frames with waitForReset show only after it). */
  public boolean isResetDone() { return resetDone; }

  // --- variables

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, int value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public void setValue(String name, String value) { variables.put(name, value); }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) { return new Value(variables.get(name)); }

  /** The stored value, or null for a variable nothing has set. */
  public Object getObject(String name) { return variables.get(name); }

  public double getDouble(String name) {
    Object v = variables.get(name);
    return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
  }

  public int getInt(String name) {
    Object v = variables.get(name);
    return v instanceof Number ? (int) Math.round(((Number) v).doubleValue()) : 0;
  }

  public boolean getBoolean(String name) {
    Object v = variables.get(name);
    return v instanceof Boolean && (Boolean) v;
  }

  public String getString(String name) {
    Object v = variables.get(name);
    return v == null ? "" : v instanceof String ? (String) v : v.toString();
  }

  /** A user changed a variable through an element: it takes the value and, while updating is on, its listeners run. */
  void userChange(String variable, Object value) {
    variables.put(variable, value);
    if (!updateSimulation) return;
    List<String> actions = listeners.get(variable);
    if (actions != null) for (String action : actions) invoke(action);
  }

  /** Runs an action string (while updating the simulation is on). */
  public void runAction(String action) {
    if (updateSimulation && action != null) invoke(action);
  }

  /** Evaluates a method expression such as "_model.m()" and returns its result. */
  public Object evaluate(String expression) { return invoke(expression); }

  // --- elements

  public ControlElement getElement(String name) {
    for (ControlElement element : elements) if (element.getName().equals(name)) return element;
    return null;
  }

  /** Every element of that name (two elements may share one). */
  public List<ControlElement> getElements(String name) {
    List<ControlElement> list = new ArrayList<>();
    for (ControlElement element : elements) if (element.getName().equals(name)) list.add(element);
    return list;
  }

  /** The element a "parent" property names: the last one of that name that shows a component. */
  ControlElement getContainer(String name) {
    ControlElement found = null;
    for (ControlElement element : elements) {
      if (element.getName().equals(name) && element.getComponent() != null) found = element;
    }
    return found;
  }

  public Component getVisual(String name) {
    for (ControlElement element : getElements(name)) if (element.getComponent() != null) return element.getComponent();
    return null;
  }

  public void update() {
    for (ControlElement element : new ArrayList<>(elements)) element.update();
  }

  public void initialize() {
    for (ControlElement element : new ArrayList<>(elements)) element.initialize();
  }

  public void reset() {
    resetDone = true;
    for (ControlElement element : new ArrayList<>(elements)) element.reset();
  }

  /** Stops the simulation and closes the view's windows. */
  public void onExit() {
    if (simulation instanceof Simulation) ((Simulation) simulation).pause();
    for (ControlElement element : elements) {
      if (element.getComponent() instanceof Window) ((Window) element.getComponent()).dispose();
    }
  }

  // --- messages

  public void print(String text) { System.out.print(text); }

  public void println(String text) { System.out.println(text); }

  public void println() { System.out.println(); }

  /**
   * Does nothing in this stub, because print and println write to standard output rather than to a
   * message area. The EJS library clears the view's message area here.
   */
  public void clearMessages() { }

  // --- calls: "target.method(args)" or "method(args)" on the simulation

  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\s*\\.\\s*)?(\\w+)\\s*\\((.*)\\)\\s*;?\\s*");

  private static final class Call {
    String target;
    String method;
    Object[] args; // constants; a String[1] holds a variable name to read at call time
  }

  private Object invoke(String text) {
    Call call = calls.computeIfAbsent(text, EjsControl::parse);
    Object target = call.target == null ? simulation : targets.get(call.target);
    if (target == null) throw new IllegalArgumentException("No target for " + text);
    Object[] args = new Object[call.args.length];
    for (int i = 0; i < args.length; i++) {
      args[i] = call.args[i] instanceof String[] ? variables.get(((String[]) call.args[i])[0]) : call.args[i];
    }
    for (Method m : target.getClass().getMethods()) {
      if (!m.getName().equals(call.method) || m.getParameterCount() != args.length) continue;
      Object[] converted = convert(m.getParameterTypes(), args);
      if (converted == null) continue;
      try {
        m.setAccessible(true);
        return m.invoke(target, converted);
      } catch (InvocationTargetException ex) {
        Throwable cause = ex.getCause();
        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        throw new IllegalStateException(cause);
      } catch (IllegalAccessException ex) {
        throw new IllegalStateException(ex);
      }
    }
    throw new IllegalArgumentException("No method for " + text);
  }

  private static Call parse(String text) {
    Matcher m = CALL.matcher(text);
    if (!m.matches()) throw new IllegalArgumentException("Not a call: " + text);
    Call call = new Call();
    call.target = m.group(1);
    call.method = m.group(2);
    List<Object> args = new ArrayList<>();
    String list = m.group(3).trim();
    if (!list.isEmpty()) {
      for (String arg : list.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")) {
        String a = arg.trim();
        if (a.startsWith("\"") && a.endsWith("\"") && a.length() >= 2) args.add(a.substring(1, a.length() - 1));
        else if (a.equals("true") || a.equals("false")) args.add(Boolean.valueOf(a));
        else {
          try { args.add(Double.valueOf(a)); } catch (NumberFormatException ex) { args.add(new String[] {a}); }
        }
      }
    }
    call.args = args.toArray();
    return call;
  }

  private static Object[] convert(Class<?>[] types, Object[] args) {
    Object[] out = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> t = types[i];
      Object a = args[i];
      if (a instanceof Number && (t == int.class || t == Integer.class)) out[i] = ((Number) a).intValue();
      else if (a instanceof Number && (t == double.class || t == Double.class)) out[i] = ((Number) a).doubleValue();
      else if (a instanceof Number && (t == float.class || t == Float.class)) out[i] = ((Number) a).floatValue();
      else if (a instanceof Boolean && (t == boolean.class || t == Boolean.class)) out[i] = a;
      else if (a == null && !t.isPrimitive()) out[i] = null;
      else if (a != null && t.isInstance(a)) out[i] = a;
      else return null;
    }
    return out;
  }
}
