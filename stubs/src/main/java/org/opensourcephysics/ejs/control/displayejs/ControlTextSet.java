// Stand-in for the EJS runtime library's ControlTextSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber texts whose properties may be arrays (entry i) or scalars (shared). */
public class ControlTextSet extends ControlText { }
