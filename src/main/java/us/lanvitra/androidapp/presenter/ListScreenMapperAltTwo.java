/*
 * Chooses between a list reload and a screener reload for each ListScreenModel passed to flatMap,
 * based only on the class stored at construction; the incoming model is not read.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenMapperAltTwo implements Function<ListScreenModel, ObservableSource<ListScreenModel>> {

    final StockPresenter presenter;
    final Class serviceType;
    final String ticker;

    ListScreenMapperAltTwo(StockPresenter presenter, Class serviceType, String ticker) {
        this.presenter = presenter;
        this.serviceType = serviceType;
        this.ticker = ticker;
    }

    @Override
    public ObservableSource<ListScreenModel> apply(ListScreenModel listScreenModel) {
        // the requested service type decides which source is reloaded
        if (serviceType.getSimpleName().equals(ListService.class.getSimpleName())) {
            // With serviceType ListService.class, getLists is called with the stored ticker on a
            // service created for this call; every other class falls to the screener branch with
            // null.
            return ApiClient.INSTANCE.createService(ListService.class).getLists(ticker);
        } else {
            return ApiClient.INSTANCE.createService(ScreenerService.class).getScreener(null);
        }
    }
}
