/*
 * Groups a symbol, a label, a StockPriceModel and an int position in public fields filled by the
 * constructor.
 */
package us.lanvitra.androidapp.params;

import us.lanvitra.androidapp.model.StockPriceModel;

public class StockPriceParams {
  public String symbol;
  public String label;
  public StockPriceModel stockPrice;
  public int position;

  public StockPriceParams(String symbol, String label, StockPriceModel stockPrice, int position) {
    this.symbol = symbol;
    this.label = label;
    this.stockPrice = stockPrice;
    this.position = position;
  }
}
