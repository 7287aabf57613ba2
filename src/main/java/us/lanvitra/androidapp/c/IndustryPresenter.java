/*
 * Declares how an IndustryModel, a StockPriceModel or an error text is handed over, typed against
 * IndustryView. Industry and price come through separate calls.
 */
package us.lanvitra.androidapp.c;

import us.lanvitra.androidapp.ResultCallback;
import us.lanvitra.androidapp.model.IndustryModel;
import us.lanvitra.androidapp.model.StockPriceModel;

/**
 * Industry presenter
 */

public interface IndustryPresenter extends ResultCallback<IndustryView> {

    void showError(String error);

    void showIndustry(IndustryModel industryModel);

    void showStockPrice(StockPriceModel stockPriceModel);
}
