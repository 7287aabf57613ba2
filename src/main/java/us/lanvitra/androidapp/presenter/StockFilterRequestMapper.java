/*
 * flatMap function for StockListPresenter that turns each FilterSettingModel into a
 * getScreenerResult request for the fixed screenerId and sort. The incoming model's content is not
 * used.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;
import us.lanvitra.androidapp.util.AppPreferences;

class StockFilterRequestMapper implements Function<FilterSettingModel, ObservableSource<StockList>> {
    final StockListPresenter presenter;
    final ScreenerService service;
    final String screenerId;
    final String sort;

    StockFilterRequestMapper(StockListPresenter presenter, ScreenerService service, String screenerId, String sort) {
        this.presenter = presenter;
        this.service = service;
        this.screenerId = screenerId;
        this.sort = sort;
    }

    @Override
    public ObservableSource<StockList> apply(FilterSettingModel model) {
        // The locale is read from AppPreferences when apply runs, not when the mapper is built, so
        // a change in between is picked up. The third and fourth arguments are always null.
        return service.getScreenerResult(screenerId, AppPreferences.getLastLocale(), null, null, sort);
    }
}
