/*
 * Declares delivery of a StockList.DataBean list, a message or an error text, typed against
 * StockListItemsView.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.StockList;

/**
 * Stock list items presenter
 */

public interface StockListItemsPresenter extends ResultCallback<StockListItemsView> {

    void showError(String error);

    void showMessage(String message);

    void showStockList(List<StockList.DataBean> stockListItems);
}
