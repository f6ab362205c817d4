// Stand-in for the EJS runtime library's ControlArrowSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber arrows whose properties may be arrays (entry i) or scalars (shared). */
public class ControlArrowSet extends ControlArrow { }
