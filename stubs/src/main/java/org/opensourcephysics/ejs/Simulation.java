// Stand-in for the EJS runtime library's Simulation (the library is not available; written from its callers).
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.opensourcephysics.ejs.control.EjsControl;

/**
 * Runs a model with its view: reset, initialize, and an animation thread that steps the model at the set
 * frames per second. Also reads and writes the model's public variables.
 */
public abstract class Simulation implements Runnable {
  private Model model;
  private View view;
  private URL codebase;
  private Component parentComponent;
  private int delay = 50;
  private boolean autoplay = false;
  private volatile Thread thread = null;

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public URL getCodebase() { return codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { delay = fps <= 0 ? 0 : 1000 / fps; }

  public void setDelay(int delay) { this.delay = delay; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void setParentComponent(Component component) { parentComponent = component; }

  public void setParentComponent(String elementName) {
    if (view instanceof EjsControl) parentComponent = ((EjsControl) view).getVisual(elementName);
  }

  public Component getParentComponent() { return parentComponent; }

  /** The hook to the hosting web-lab environment: that environment does not exist here, so this does nothing. */
  public void initEmersion() { }

  // --- life cycle

  /** Pauses, sets the model's default values, resets the view, initializes, and plays if autoplay is on. */
  public void reset() {
    pause();
    model.reset();
    if (view != null) view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    model.update();
    if (view != null) {
      view.initialize();
      view.update();
    }
  }

  /** One cycle: the evolution, the fixed relations and the view. */
  public void step() {
    synchronized (model) {
      model.step();
      model.update();
    }
    if (view != null) view.update();
  }

  public void update() {
    model.update();
    if (view != null) view.update();
  }

  public synchronized void play() {
    if (thread != null) return;
    thread = new Thread(this, "Simulation");
    thread.setDaemon(true);
    thread.start();
    if (view != null) view.update();
  }

  public void pause() {
    Thread t;
    synchronized (this) {
      t = thread;
      thread = null;
    }
    if (t != null && t != Thread.currentThread() && !SwingUtilities.isEventDispatchThread()) {
      try { t.join(2000); } catch (InterruptedException ex) { Thread.currentThread().interrupt(); }
    }
    if (t != null && view != null) view.update();
  }

  public boolean isPlaying() { return thread != null; }

  public boolean isPaused() { return thread == null; }

  public void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      long start = System.currentTimeMillis();
      try {
        SwingUtilities.invokeAndWait(() -> { if (thread == me) step(); });
      } catch (InterruptedException ex) {
        return;
      } catch (java.lang.reflect.InvocationTargetException ex) {
        ex.getCause().printStackTrace();
        thread = null;
        return;
      }
      long wait = Math.max(1, delay - (System.currentTimeMillis() - start));
      try { Thread.sleep(wait); } catch (InterruptedException ex) { return; }
    }
  }

  /** The user changed a variable: the view passes it to the model. */
  public void apply(String variable) {
    if (view != null) view.read(variable);
  }

  /** After a user action: the model's fixed relations and the view. */
  public void updateAfterModelAction() { update(); }

  // --- files

  /** Writes an image of the named element to a file whose extension gives the format. */
  public boolean saveImage(String file, String elementName) {
    Component c = view instanceof EjsControl ? ((EjsControl) view).getVisual(elementName) : null;
    if (c == null || c.getWidth() <= 0 || c.getHeight() <= 0) return false;
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    c.paint(g);
    g.dispose();
    String format = file.substring(file.lastIndexOf('.') + 1);
    try {
      return ImageIO.write(image, format, new File(file));
    } catch (IOException ex) {
      return false;
    }
  }

  /** Writes every public variable of the model. */
  public boolean saveState(String file) { return writeVariables(file, publicFields()); }

  /** Reads back what saveState wrote. */
  public boolean readState(String file) { return readList(file, null, null); }

  public boolean saveVariables(String file, String list) { return saveVariables(file, names(list)); }

  public boolean saveVariables(String file, ArrayList list) {
    List<Field> fields = new ArrayList<>();
    for (Object name : list) {
      Field f = field(name.toString());
      if (f == null) return false;
      fields.add(f);
    }
    return writeVariables(file, fields);
  }

  public boolean readVariables(String file, URL codebase, String list) { return readList(file, codebase, names(list)); }

  public boolean readVariables(String file, URL codebase, ArrayList list) {
    return readList(file, codebase, list);
  }

  public boolean saveText(String file, String text) {
    try {
      Files.write(new File(file).toPath(), text.getBytes(StandardCharsets.UTF_8));
      return true;
    } catch (IOException ex) {
      return false;
    }
  }

  public boolean saveText(String file, StringBuffer text) { return saveText(file, text.toString()); }

  /** The text of a file, or null when it cannot be read. */
  public String readText(String file) {
    try (InputStream in = open(file, null)) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException ex) {
      return null;
    }
  }

  /** Statements "name = value" separated by ';': each sets a model variable. False at the first bad one. */
  public boolean setVariables(String statements) {
    for (String statement : statements.split(";")) {
      if (statement.trim().isEmpty()) continue;
      int eq = statement.indexOf('=');
      if (eq <= 0 || !setVariable(statement.substring(0, eq).trim(), statement.substring(eq + 1).trim())) return false;
    }
    if (view != null) view.update();
    return true;
  }

  /** Sets one variable of the object the path names ("_model" or empty: the model). */
  public boolean setVariables(String path, String name, String value) {
    if (path != null && !path.isEmpty() && !path.equals("_model")) return false;
    return setVariables(name + "=" + value);
  }

  /** "name=value" statements, separated by ';', for the names listed (separated by ',' or ';'). */
  public String getVariable(String names) {
    StringBuilder out = new StringBuilder();
    for (String name : names(names)) {
      Field f = field(name);
      if (f == null) return null;
      try {
        Object v = f.get(model);
        if (out.length() > 0) out.append(';');
        out.append(name).append('=').append(v != null && v.getClass().isArray() ? arrayText(v) : String.valueOf(v));
      } catch (IllegalAccessException ex) {
        return null;
      }
    }
    return out.toString();
  }

  private static String arrayText(Object array) {
    StringBuilder out = new StringBuilder("{");
    for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++) {
      if (i > 0) out.append(',');
      out.append(java.lang.reflect.Array.get(array, i));
    }
    return out.append('}').toString();
  }

  private boolean setVariable(String name, String text) {
    Field f = field(name);
    if (f == null) return false;
    try {
      Class<?> t = f.getType();
      if (t == double.class) f.setDouble(model, Double.parseDouble(text));
      else if (t == int.class) f.setInt(model, (int) Double.parseDouble(text));
      else if (t == boolean.class) {
        if (!text.equals("true") && !text.equals("false")) return false;
        f.setBoolean(model, Boolean.parseBoolean(text));
      }
      else if (t == String.class) f.set(model, text.startsWith("\"") && text.endsWith("\"") && text.length() > 1
          ? text.substring(1, text.length() - 1) : text);
      else if (t == double[].class && text.startsWith("{") && text.endsWith("}")) {
        String inner = text.substring(1, text.length() - 1).trim();
        f.set(model, inner.isEmpty() ? new double[0]
            : Arrays.stream(inner.split(",")).mapToDouble(s -> Double.parseDouble(s.trim())).toArray());
      }
      else return false;
      return true;
    } catch (IllegalAccessException | RuntimeException ex) {
      return false;
    }
  }

  private ArrayList<String> names(String list) {
    ArrayList<String> names = new ArrayList<>();
    for (String s : list.split("[,;]")) if (!s.trim().isEmpty()) names.add(s.trim());
    return names;
  }

  private Field field(String name) {
    try {
      Field f = model.getClass().getField(name);
      return Modifier.isStatic(f.getModifiers()) ? null : f;
    } catch (NoSuchFieldException ex) {
      return null;
    }
  }

  /** The model's public instance variables whose values can be written (numbers, booleans, strings, arrays). */
  private List<Field> publicFields() {
    List<Field> fields = new ArrayList<>();
    for (Field f : model.getClass().getFields()) {
      int mod = f.getModifiers();
      if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
      if (f.getType().isPrimitive() || f.getType() == String.class
          || (f.getType().isArray() && Serializable.class.isAssignableFrom(f.getType()))) fields.add(f);
    }
    return fields;
  }

  private boolean writeVariables(String file, List<Field> fields) {
    Map<String, Object> values = new LinkedHashMap<>();
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
      for (Field f : fields) values.put(f.getName(), f.get(model));
      out.writeObject(values);
      return true;
    } catch (IOException | IllegalAccessException ex) {
      return false;
    }
  }

  /** Reads the variables written by saveState/saveVariables; only the names listed (all when null). */
  @SuppressWarnings("unchecked")
  private boolean readList(String file, URL base, List<?> list) {
    Map<String, Object> values;
    try (ObjectInputStream in = new ObjectInputStream(open(file, base))) {
      values = (Map<String, Object>) in.readObject();
    } catch (IOException | ClassNotFoundException | ClassCastException ex) {
      return false;
    }
    synchronized (model) {
      for (Map.Entry<String, Object> e : values.entrySet()) {
        if (list != null && !list.contains(e.getKey())) continue;
        Field f = field(e.getKey());
        if (f == null) return false;
        try {
          f.set(model, e.getValue());
        } catch (IllegalAccessException | IllegalArgumentException ex) {
          return false;
        }
      }
    }
    if (view != null) view.update();
    return true;
  }

  /** A file, or else a resource of the codebase or the classpath. */
  private InputStream open(String file, URL base) throws IOException {
    File f = new File(file);
    if (f.exists()) return new FileInputStream(f);
    URL url = base != null ? base : codebase;
    if (url != null) {
      try {
        return new URL(url, file).openStream();
      } catch (IOException ex) {
        // not at the codebase: try the classpath
      }
    }
    InputStream in = getClass().getClassLoader().getResourceAsStream(file);
    if (in == null) throw new IOException("Cannot open " + file);
    return in;
  }
}
