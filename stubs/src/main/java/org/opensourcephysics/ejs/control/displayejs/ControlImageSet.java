// Stand-in for the EJS runtime library's ControlImageSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber images whose properties may be arrays (entry i) or scalars (shared). */
public class ControlImageSet extends ControlImage { }
