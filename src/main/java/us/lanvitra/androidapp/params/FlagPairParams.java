/*
 * Pairs two public flags, hasMore and isLoading; the constructor overwrites their false defaults.
 */
package us.lanvitra.androidapp.params;

public class FlagPairParams {
  public boolean hasMore = false;
  public boolean isLoading = false;

  public FlagPairParams(boolean hasMore, boolean isLoading) {
    this.hasMore = hasMore;
    this.isLoading = isLoading;
  }
}
