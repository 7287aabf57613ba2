/*
 * Declares the wisdom output plus the same price, warning, empty and error methods that
 * StockPricePresenter declares, typed against StockWisdomView.
 */
package us.lanvitra.androidapp.c;

import java.util.ArrayList;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.StockPriceModel;
import us.lanvitra.androidapp.model.StockWisdomModel;

/**
 * Stock wisdom presenter
 */

public interface StockWisdomPresenter extends ResultCallback<StockWisdomView> {

    void showError(String error);

    /**
     * Takes a concrete ArrayList of base beans together with the whole StockWisdomModel.
     */
    void showWisdom(ArrayList<StockWisdomModel.StockWisdomModelBaseBean> dataBean,
                    StockWisdomModel model);

    void showStockPrice(StockPriceModel dataBean);

    void showWarning(String errMessage);

    void showEmpty(String message);
}
