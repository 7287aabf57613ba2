/*
 * Wraps one raw Class reference in a public field named type.
 */
package us.lanvitra.androidapp.params;

public class ClassParams {
  public Class type;

  public ClassParams(Class type) {
    this.type = type;
  }
}
