/*
 * Serves as a flatMap stage after a stock list reply. It does not read the list; it returns the
 * preset list settings request for key only when serviceName is PresetListService's simple name.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.model.StockList;

class ServiceListRouter implements Function<StockList, ObservableSource<Object>> {
    final StockScreenPresenter presenter;
    final String serviceName;
    final String key;

    ServiceListRouter(StockScreenPresenter presenter, String serviceName, String key) {
        this.presenter = presenter;
        this.serviceName = serviceName;
        this.key = key;
    }

    @Override
    public ObservableSource<Object> apply(StockList stockLists) {
        ObservableSource<Object> service = null;

        // The comparison uses the simple name string, so any other serviceName leaves service
        // null, and null is returned.
        if (serviceName.equals(PresetListService.class.getSimpleName())) {
            service = ApiClient.INSTANCE.createService(PresetListService.class).getPresetListSettings(key);
        }
        return service;
    }
}
