/*
 * Reloads data in a flatMap step from a source chosen by the constructor's class argument,
 * ignoring the model it receives; unlike ListScreenMapper it keeps no setting key.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenMapperAlt implements Function<ListScreenModel, ObservableSource<ListScreenModel>> {

    final StockPresenter presenter;
    final Class serviceType;
    final String ticker;

    ListScreenMapperAlt(StockPresenter presenter, Class serviceType, String ticker) {
        this.presenter = presenter;
        this.serviceType = serviceType;
        this.ticker = ticker;
    }

    @Override
    public ObservableSource<ListScreenModel> apply(ListScreenModel listScreenModel) {
        // the requested service type decides which source is reloaded
        if (serviceType.getSimpleName().equals(ListService.class.getSimpleName())) {
            return ApiClient.INSTANCE.createService(ListService.class).getLists(ticker);
        } else {
            // Any class whose simple name is not ListService, for example ScreenerService, lands
            // here and requests the screener with a null argument.
            return ApiClient.INSTANCE.createService(ScreenerService.class).getScreener(null);
        }
    }
}
