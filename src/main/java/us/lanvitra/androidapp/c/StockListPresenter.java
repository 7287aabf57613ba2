/*
 * Declares the stock list screen's outputs, typed against StockListView: list items, filter
 * settings, a stock list, an empty state and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

/**
 * Stock list presenter
 */

public interface StockListPresenter extends ResultCallback<StockListView> {

    void showListItems(List<ListScreenModel.DataBean> list);

    void showFilter(FilterSettingModel.SettingsBean settingsBean);

    /**
     * Takes the whole StockList object, whereas ScreenPresenter's showStockList takes a list of
     * its DataBean entries.
     */
    void showStockList(StockList stocksList);

    void showError(String error);

    void showEmptyState();
}
