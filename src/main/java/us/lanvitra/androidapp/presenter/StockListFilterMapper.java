/*
 * Maps each StockList, whose content it ignores, to a ListService.getFilterSettings request built
 * from the last saved locale and the stored page number.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import static us.lanvitra.androidapp.util.AppPreferences.getLastLocale;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

class StockListFilterMapper implements Function<StockList, ObservableSource<FilterSettingModel>> {
    final ListScreenPresenter presenter;

    final int page;

    final ListService service;

    StockListFilterMapper(ListScreenPresenter presenter, ListService service, int page) {
        this.presenter = presenter;
        this.service = service;
        this.page = page;
    }

    @Override
    public ObservableSource<FilterSettingModel> apply(StockList stockList) {

        // String.valueOf turns page 12 into "12"; getLastLocale is called on every apply rather
        // than captured at construction.
        return service.getFilterSettings(getLastLocale(), String.valueOf(page));
    }
}
