/*
 * Wraps one raw Class reference in a public field named type.
 */
package us.lanvitra.androidapp.params;

public class ClassRefParams {
  public Class type;

  public ClassRefParams(Class type) {
    this.type = type;
  }
}
