/*
 * Acts as a flatMap step that discards the incoming ListScreenModel and reloads either lists or a
 * screener, chosen by the class given at construction.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.ListScreenModel;

class ListScreenMapper implements Function<ListScreenModel, ObservableSource<ListScreenModel>> {

    final StockPresenter presenter;
    final Class serviceType;
    final String ticker;
    final String settingKey;

    ListScreenMapper(StockPresenter presenter, Class serviceType, String ticker, String settingKey) {
        this.presenter = presenter;
        this.serviceType = serviceType;
        this.ticker = ticker;
        this.settingKey = settingKey;
    }

    @Override
    public ObservableSource<ListScreenModel> apply(ListScreenModel listScreenModel) {
        // the requested service type decides which source is reloaded
        if (serviceType.getSimpleName().equals(ListService.class.getSimpleName())) {
            return ApiClient.INSTANCE.createService(ListService.class).getLists(ticker);
        } else {
            return ApiClient.INSTANCE.createService(ScreenerService.class).getScreener(settingKey);
        }
    }
}
