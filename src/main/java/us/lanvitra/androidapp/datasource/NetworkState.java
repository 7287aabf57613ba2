package us.lanvitra.androidapp.datasource;

/**
 * Load state that the data sources post and the screens compare against SUCCESS and RUNNING.
 */
public class NetworkState {

  public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
  }

  public static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null);
  public static final NetworkState RUNNING = new NetworkState(Status.RUNNING, null);

  private final Status status;
  private final String msg;

  public NetworkState(Status status, String msg) {
    this.status = status;
    this.msg = msg;
  }
}
