// Plain stand-in for the EJS runtime library's renderer element ControlBinaryLattice (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.drawables;

import java.awt.Color;

import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

/** Cells of a lattice, data int[][] (non-zero alive) or boolean[][]: alive cells in color, the others in deadcolor. */
public class ControlBinaryLattice extends ControlZGridPlot {
  @Override protected double[][] values(ControlDrawingPanel p, double[] box) {
    Object v = getValue("data");
    int n = v instanceof int[][] ? ((int[][]) v).length : v instanceof boolean[][] ? ((boolean[][]) v).length : 0;
    if (n == 0) return null;
    double[][] z = new double[n][];
    for (int i = 0; i < n; i++) {
      if (v instanceof int[][]) {
        int[] row = ((int[][]) v)[i];
        z[i] = new double[row.length];
        for (int j = 0; j < row.length; j++) z[i][j] = row[j] != 0 ? 1 : 0;
      }
      else {
        boolean[] row = ((boolean[][]) v)[i];
        z[i] = new double[row.length];
        for (int j = 0; j < row.length; j++) z[i][j] = row[j] ? 1 : 0;
      }
    }
    if (z[0].length == 0) return null;
    bounds(p, box);
    return z;
  }

  @Override protected Color color(double v, double lo, double hi, String mode) {
    return v != 0 ? getColor("color", Color.red) : getColor("deadcolor", Color.white);
  }
}
