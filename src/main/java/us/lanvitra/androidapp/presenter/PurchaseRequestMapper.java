/*
 * flatMap function for AccountPresenter that ignores the incoming ListScreenModel. It replaces the
 * model with getUserPurchases(key) from a newly created PurchaseService, so each upstream emission
 * starts one purchases request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PurchaseService;
import us.lanvitra.androidapp.model.ListScreenModel;
import us.lanvitra.androidapp.model.Purchased;

class PurchaseRequestMapper implements Function<ListScreenModel, ObservableSource<Purchased>> {
    final AccountPresenter presenter;
    final String key;

    PurchaseRequestMapper(AccountPresenter presenter, String key) {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public ObservableSource<Purchased> apply(ListScreenModel listScreenModel) {
        return ApiClient.INSTANCE.createService(PurchaseService.class)
                .getUserPurchases(key);
    }
}
