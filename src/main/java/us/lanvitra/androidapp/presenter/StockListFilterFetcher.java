/*
 * flatMap step that ignores the incoming StockList and requests filter settings from the stored
 * ListService, passing the last saved locale and the page as text.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import static us.lanvitra.androidapp.util.AppPreferences.getLastLocale;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.FilterSettingModel;
import us.lanvitra.androidapp.model.StockList;

class StockListFilterFetcher implements Function<StockList, ObservableSource<FilterSettingModel>> {
    final ListService service;
    final int page;
    final ListScreenPresenter presenter;

    StockListFilterFetcher(ListScreenPresenter presenter, ListService service, int page) {
        this.presenter = presenter;
        this.service = service;
        this.page = page;
    }

    @Override
    public ObservableSource<FilterSettingModel> apply(StockList listScreenModel) {

        // The page is sent as its decimal string, so page 3 becomes "3"; the locale is read each
        // time apply runs.
        return service.getFilterSettings(getLastLocale(), String.valueOf(page));
    }
}
