// Stand-in for the EJS runtime library's ControlParticleSet (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control.displayejs;

/** elementnumber particles whose properties may be arrays (entry i) or scalars (shared). */
public class ControlParticleSet extends ControlParticle { }
