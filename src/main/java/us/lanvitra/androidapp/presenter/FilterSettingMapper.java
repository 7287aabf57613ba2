/*
 * Serves as a flatMap step that drops the incoming StockList and starts a new screener filter
 * settings request for the symbol fixed at construction. The request runs on whatever scheduler
 * the chain has switched to before the flatMap.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

class FilterSettingMapper implements Function<StockList, ObservableSource<FilterSettingModel>> {

    final StockListPresenter presenter;
    final ScreenerService service;
    final String symbol;

    FilterSettingMapper(StockListPresenter presenter, ScreenerService service, String symbol) {
        this.presenter = presenter;
        this.service = service;
        this.symbol = symbol;
    }

    @Override
    public ObservableSource<FilterSettingModel> apply(StockList stockList) {
        return service.getScreenerFilterSettings(symbol);
    }
}
