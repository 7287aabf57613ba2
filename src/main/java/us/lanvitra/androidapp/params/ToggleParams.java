/*
 * Holds one public boolean, enabled, set by the constructor.
 */
package us.lanvitra.androidapp.params;

public class ToggleParams {
  public boolean enabled;

  public ToggleParams(boolean enabled) {
    this.enabled = enabled;
  }
}
