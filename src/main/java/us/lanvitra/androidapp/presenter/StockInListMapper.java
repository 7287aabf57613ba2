/*
 * Serves as a flatMap step that ignores the incoming ListScreenModel and requests getStockInList
 * with the index and key fixed at construction, returning a StockInListModel stream. The same two
 * values are sent for every item.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;

class StockInListMapper implements Function<ListScreenModel, ObservableSource<StockInListModel>> {

    final StockPresenter presenter;
    final ListService service;
    final int index;
    final String key;

    StockInListMapper(StockPresenter presenter, ListService service, int index, String key) {
        this.presenter = presenter;
        this.service = service;
        this.index = index;
        this.key = key;
    }

    @Override
    public ObservableSource<StockInListModel> apply(ListScreenModel listScreenModel) {
        return service.getStockInList(index, key);
    }
}
