/*
 * Holds one public int count, set by the constructor.
 */
package us.lanvitra.androidapp.params;

public class CountParams {
  public int count;

  public CountParams(int count) {
    this.count = count;
  }
}
