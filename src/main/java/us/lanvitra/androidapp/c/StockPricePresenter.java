/*
 * Declares price delivery and three message channels, error, warning and empty, each taking one
 * String, typed against StockPriceView.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.StockPriceModel;

/**
 * Stock price presenter
 */

public interface StockPricePresenter extends ResultCallback<StockPriceView> {

    void showError(String error);

    void showStockPrice(StockPriceModel dataBean);

    void showWarning(String errMessage);

    void showEmpty(String message);
}
