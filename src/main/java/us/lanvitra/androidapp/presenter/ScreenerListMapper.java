package us.lanvitra.androidapp.presenter;

import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerListMapper implements c.a.d.e_2<ListScreenModel, c.a.k<ListScreenModel>> {
    final StockListPresenter presenter;
    final ScreenerService service;
    final String screenerId;

    ScreenerListMapper(StockListPresenter presenter, ScreenerService service, String screenerId) {
        this.presenter = presenter;
        this.service = service;
        this.screenerId = screenerId;
    }

    /**
     * Ignores its input and requests the list for the screener id given at construction.
     */
    @Override
    public c.a.k<ListScreenModel> apply(ListScreenModel listScreenModel) {
        return service.getScreenList(screenerId);
    }
}
