/*
 * flatMap step that ignores the incoming ListScreenModel and starts a ListService.getListItems
 * request for the stored page. It passes the last saved locale and null for the remaining three
 * arguments.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import static us.lanvitra.androidapp.util.AppPreferences.getLastLocale;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

class ListScreenPageMapper implements Function<ListScreenModel, ObservableSource<StockList>> {
    final ListScreenPresenter presenter;
    final ListService service;
    final int page;

    ListScreenPageMapper(ListScreenPresenter presenter,
                                ListService service, int page) {
        this.presenter = presenter;
        this.service = service;
        this.page = page;
    }

    @Override
    public ObservableSource<StockList> apply(ListScreenModel listScreenModel) {

        // For page 2 the request is getListItems(2, getLastLocale(), null, null, null); the locale
        // is read at each apply, not at construction.
        return service.getListItems(page, getLastLocale(), null, null, null);
    }
}
