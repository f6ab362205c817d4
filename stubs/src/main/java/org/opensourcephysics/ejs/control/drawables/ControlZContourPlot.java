// Plain stand-in for the EJS runtime library's renderer element ControlZContourPlot (library unavailable, written from its callers).
package org.opensourcephysics.ejs.control.drawables;

/** Shown as coloured cells (or contour lines in WIREFRAME colormode), as ControlZGridPlot does. */
public class ControlZContourPlot extends ControlZGridPlot { }
