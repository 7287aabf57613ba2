/*
 * Declares the stock pick outputs, typed against StockPickView: a list of picks, filter settings
 * and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

/**
 * Stock pick presenter
 */

public interface StockPickPresenter extends ResultCallback<StockPickView> {

    void showError(String error);

    /**
     * Besides the picks, this call carries settingsId, type, isCanandian as a String, and a nested
     * list of String lists.
     */
    void showStockPicks(List<StockList.DataBean> stockPicks,
                        String settingsId, String type, String isCanandian, List<List<String>> listItems);

    void showFilter(FilterSettingModel.SettingsBean settingsBean);
}
