/*
 * flatMap function for StockListPresenter that ignores its input ListScreenModel and returns
 * service.getScreener(screenerId). Each upstream emission therefore starts a new screener fetch
 * with the id fixed at construction.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerListMapper implements Function<ListScreenModel, ObservableSource<ListScreenModel>> {
    final StockListPresenter presenter;
    final ScreenerService service;
    final String screenerId;

    ScreenerListMapper(StockListPresenter presenter, ScreenerService service, String screenerId) {
        this.presenter = presenter;
        this.service = service;
        this.screenerId = screenerId;
    }

    @Override
    public ObservableSource<ListScreenModel> apply(ListScreenModel listScreenModel) {
        return service.getScreener(screenerId);
    }
}
