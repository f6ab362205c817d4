// Stand-in for the EJS runtime library's Value (the library is not available; written from its callers).
package org.opensourcephysics.ejs.control;

/** A view variable's value, as getValue(name) hands it out. */
public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
