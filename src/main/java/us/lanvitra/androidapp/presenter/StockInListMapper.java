package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockInListModel;

/**
 * Ignores the incoming list screen. It requests the stock list for the index and key fixed at
 * construction.
 */
class StockInListMapper implements c.a.d.e_2<ListScreenModel, c.a.k<StockInListModel>> {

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
    public c.a.k<StockInListModel> apply(ListScreenModel listScreenModel) {
        return service.getStockInList(index, key);
    }
}
