/*
 * Holds one public int index, set by the constructor.
 */
package us.lanvitra.androidapp.params;

public class IndexParams {
  public int index;

  public IndexParams(int index) {
    this.index = index;
  }
}
