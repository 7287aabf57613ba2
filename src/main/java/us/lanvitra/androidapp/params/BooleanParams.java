/*
 * Holds one public boolean, enabled, set by the constructor.
 */
package us.lanvitra.androidapp.params;

public class BooleanParams {
  public boolean enabled;

  public BooleanParams(boolean enabled) {
    this.enabled = enabled;
  }
}
