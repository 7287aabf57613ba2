/*
 * Declares the stock-in-list outputs, typed against StockInListView: favorites, list items and
 * removed items as ListScreenModel.DataBean lists, StockInListModel entries, success, warning and
 * error texts, and loading dismissal.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;

/**
 * Stock in list presenter
 */

public interface StockInListPresenter extends ResultCallback<StockInListView> {

    void showError(String error);

    void showFavorites(List<ListScreenModel.DataBean> favoriteList);

    /**
     * Takes a single String, as showError and showWarning do.
     */
    void showSuccess(String error);

    void showListItems(List<ListScreenModel.DataBean> dataBeanList);

    void showWarning(String error);

    void showStockInList(List<StockInListModel.DataBean> stockInListModelList);

    void showRemovedItems(List<ListScreenModel.DataBean> removedItems);

    void hideLoading();
}
