/*
 * Declares the screen's outputs, typed against ScreenView: a stock list, filter settings, a
 * ListScreenModel list, an empty state and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

/**
 * Screen presenter
 */

public interface ScreenPresenter extends ResultCallback<ScreenView> {

    void showError(String error);

    /**
     * The settingId and type strings come alongside the stock list in the same call.
     */
    void showStockList(List<StockList.DataBean> list, String settingId, String type);

    void showFilter(FilterSettingModel.SettingsBean settingsBean);

    void showScreenList(List<ListScreenModel.DataBean> list);

    void showEmptyState();
}
