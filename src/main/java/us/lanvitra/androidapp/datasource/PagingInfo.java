package us.lanvitra.androidapp.datasource;

/**
 * Offset and page size of the paged lists. obtain() hands every data source the same instance, so
 * a source created after invalidate continues from what the previous one loaded.
 */
public class PagingInfo {
  private static final PagingInfo INSTANCE = new PagingInfo();

  public int pageSize;
  public int offset;

  public static PagingInfo obtain() {
    return INSTANCE;
  }
}
