/*
 * Declares filter outputs, typed against StockFilterView: filtered ItemMasterModel.MastersBean
 * items, a StockPriceModel and an error text.
 */
package us.lanvitra.androidapp.c;

import java.util.List;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.ItemMasterModel;
import us.lanvitra.androidapp.model.StockPriceModel;

/**
 * Stock filter presenter
 */

public interface StockFilterPresenter extends ResultCallback<StockFilterView> {

    void showError(String error);

    /**
     * The filtered items and the settings they apply to arrive together in one call.
     */
    void showFilteredItems(List<ItemMasterModel.MastersBean> list, FilterSettingModel.SettingsBean settings);

    void showStockPrice(StockPriceModel dataBean);
}
