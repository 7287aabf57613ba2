/*
 * flatMap step used by StockScreenPresenter.updateScreen. When a screen update reply arrives, it
 * ignores that reply and starts a stock list request on the service named by serviceName, using
 * the five stored strings as query, category, sector, sortField and sortOrder.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PresetListService;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.StockList;

class StockListFetcher implements Function<ListScreenModel, ObservableSource<StockList>> {
    final StockScreenPresenter presenter;
    final String serviceName;
    final String query;
    final String category;
    final String sector;
    final String sortField;
    final String sortOrder;

    StockListFetcher(StockScreenPresenter presenter, String serviceName, String query, String category, String sector, String sortField, String sortOrder) {
        this.presenter = presenter;
        this.serviceName = serviceName;
        this.query = query;
        this.category = category;
        this.sector = sector;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }
    @Override
    public ObservableSource<StockList> apply(ListScreenModel listScreenModel) {

        // Only the exact simple name of PresetListService selects the preset service; every other
        // non-null value, including ScreenerMasterService's name, falls through to the master
        // service. updateScreen passes masterId, sd_timestamp, type, dollar and sorting into the
        // five slots in that order.
        if (serviceName.equals(PresetListService.class.getSimpleName())) {
            return ApiClient.INSTANCE.createService(PresetListService.class)
                    .getPresetListStocks(query, category, sector, sortField, sortOrder);
        } else {
            return ApiClient.INSTANCE.createService(ScreenerMasterService.class)
                    .getMasterStocks(query, category, sector, sortField, sortOrder);
        }
    }
}
