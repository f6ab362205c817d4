// Stand-in for the EJS runtime library's ControlSpringSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber springs whose properties may be arrays (entry i) or scalars (shared). */
public class ControlSpringSet extends ControlSpring { }
