// Stand-in for the EJS runtime library's ControlTraceSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber traces, each adding entry i of the x and y arrays (or the shared scalar). */
public class ControlTraceSet extends ControlTrace { }
