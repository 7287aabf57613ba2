/*
 * Declares delivery of a StockPriceModel or an error text, typed against StockChartView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.StockPriceModel;

/**
 * Stock chart presenter
 */

public interface StockChartPresenter extends ResultCallback<StockChartView> {

    void showError(String error);

    void showStockPrice(StockPriceModel model);
}
