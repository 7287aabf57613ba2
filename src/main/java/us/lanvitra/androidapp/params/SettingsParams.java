/*
 * Bundles settings for one symbol: its name and exchange, a time range string, and flags for
 * showing detail, chart and volume. All are public mutable fields set by one constructor.
 */
package us.lanvitra.androidapp.params;

public class SettingsParams {
  public String symbol;
  public String name;
  public String exchange;
  public boolean showDetail;
  public boolean showChart;
  public String timeRange;
  public boolean showVolume;

  public SettingsParams(String symbol, String name, String exchange, boolean showDetail,
      boolean showChart, String timeRange, boolean showVolume) {
    this.symbol = symbol;
    this.name = name;
    this.exchange = exchange;
    this.showDetail = showDetail;
    this.showChart = showChart;
    this.timeRange = timeRange;
    this.showVolume = showVolume;
  }
}
