// Stand-in for the EJS runtime library's ControlAnalyticCurve (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/**
 * The curve (functionx(v), functiony(v)) for the variable v from min to max over points points, evaluated with
 * exp4j; every other name takes the view variable of that name. With parameterName and parameterValues, one curve
 * for each value. javaSyntax: "Math." prefixes are dropped.
 */
public class ControlAnalyticCurve extends ControlDrawable {
  private static final Pattern NAME = Pattern.compile("\\b([A-Za-z_][A-Za-z0-9_]*)\\b(?!\\s*\\()");
  private static final Function[] FUNCTIONS = {
    new Function("pow", 2) { @Override public double apply(double... a) { return Math.pow(a[0], a[1]); } },
    new Function("atan2", 2) { @Override public double apply(double... a) { return Math.atan2(a[0], a[1]); } },
    new Function("min", 2) { @Override public double apply(double... a) { return Math.min(a[0], a[1]); } },
    new Function("max", 2) { @Override public double apply(double... a) { return Math.max(a[0], a[1]); } }};
  private final Map<String, Expression> parsed = new HashMap<>();
  private final Map<String, Set<String>> names = new HashMap<>();

  @Override protected boolean isStringProperty(String property) {
    return property.equals("variable") || property.equals("parameterName") || super.isStringProperty(property);
  }

  private String text(String property, String def) {
    String s = getString(property, def);
    return getBoolean("javaSyntax", false) ? s.replace("Math.", "") : s;
  }

  private Expression expression(String text) {
    return parsed.computeIfAbsent(text, t -> {
      Set<String> vars = new LinkedHashSet<>();
      for (Matcher m = NAME.matcher(t); m.find();) vars.add(m.group(1));
      vars.remove("pi");
      vars.remove("e");
      names.put(t, vars);
      return new ExpressionBuilder(t).functions(FUNCTIONS).variables(vars).build();
    });
  }

  private double value(String text, String variable, double v, String parameter, double pv) {
    Expression e = expression(text);
    for (String name : names.get(text)) {
      double x;
      if (name.equals(variable)) x = v;
      else if (name.equals(parameter)) x = pv;
      else if (name.equals("PI")) x = Math.PI;
      else if (name.equals("E")) x = Math.E;
      else {
        Object o = control.getObject(name);
        x = o instanceof Number ? ((Number) o).doubleValue() : 0;
      }
      e.setVariable(name, x);
    }
    return e.evaluate();
  }

  /** The number of curves: one per parameter value, or one. */
  public int curves() {
    Object values = has("parameterValues") ? getValue("parameterValues") : null;
    return values instanceof double[] ? ((double[]) values).length : 1;
  }

  /** Curve k's points {xs, ys} (NaN where the expression fails). */
  public synchronized double[][] getPoints(int k) {
    int n = Math.max(2, getInt("points", 100));
    double min = getDouble("min", 0), max = getDouble("max", 1);
    String variable = getString("variable", "x"), parameter = getString("parameterName", null);
    String fx = text("functionx", variable), fy = text("functiony", "0");
    double pv = has("parameterValues") ? getDoubleAt("parameterValues", k, 0) : 0;
    double[][] points = new double[2][n];
    for (int i = 0; i < n; i++) {
      double v = min + (max - min) * i / (n - 1);
      try {
        points[0][i] = value(fx, variable, v, parameter, pv);
        points[1][i] = value(fy, variable, v, parameter, pv);
      } catch (RuntimeException ex) {
        points[0][i] = points[1][i] = Double.NaN;
      }
    }
    return points;
  }

  @Override public void draw(Graphics2D g, ControlDrawingPanel p) {
    Color color = fill(0, Color.black);
    if (color == null) return;
    g.setColor(color);
    g.setStroke(stroke(0));
    for (int k = 0; k < curves(); k++) {
      double[][] q = getPoints(k);
      Path2D.Double path = new Path2D.Double();
      boolean pen = false;
      for (int i = 0; i < q[0].length; i++) {
        if (!Double.isFinite(q[0][i]) || !Double.isFinite(q[1][i])) { pen = false; continue; }
        Point2D a = p.toPixel(q[0][i], q[1][i], 0);
        if (pen) path.lineTo(a.getX(), a.getY());
        else path.moveTo(a.getX(), a.getY());
        pen = true;
      }
      g.draw(path);
    }
  }

  @Override public void addBounds(double[] b) {
    for (int k = 0; k < curves(); k++) {
      double[][] q = getPoints(k);
      for (int i = 0; i < q[0].length; i++) if (Double.isFinite(q[0][i]) && Double.isFinite(q[1][i])) add(b, q[0][i], q[1][i]);
    }
  }

  @Override public int hit(ControlDrawingPanel p, double px, double py) { return -1; }

  @Override public int hitPoint(ControlDrawingPanel p, double px, double py) { return -1; }
}
