/*
 * Turns each StockList reaching a flatMap into a fresh getScreenerFilterSettings request for the
 * stored symbol, ignoring the list itself; the same stored values are reused for every item, so
 * two items produce two identical requests.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

class FilterSettingMapperAlt implements Function<StockList, ObservableSource<FilterSettingModel>> {

    final StockListPresenter presenter;
    final ScreenerService service;
    final String symbol;

    FilterSettingMapperAlt(StockListPresenter presenter, ScreenerService service, String symbol) {
        this.presenter = presenter;
        this.service = service;
        this.symbol = symbol;
    }

    @Override
    public ObservableSource<FilterSettingModel> apply(StockList stockList) {
        return service.getScreenerFilterSettings(symbol);
    }
}
