/*
 * Holds two public strings, first and second, set by the constructor.
 */
package us.lanvitra.androidapp.params;

public class StringPairParams {
  public String first;
  public String second;

  public StringPairParams(String first, String second) {
    this.first = first;
    this.second = second;
  }
}
