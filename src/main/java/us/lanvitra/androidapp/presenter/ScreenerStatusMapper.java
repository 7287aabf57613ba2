/*
 * flatMap step for AccountPresenter that gates a screener fetch on a status reply. Code "0" leads
 * to getScreener(null) on a new ScreenerService. Any other code becomes an error whose message is
 * the code, which ends the chain at the downstream onError.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerService;
import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.model.ListScreenModel;

class ScreenerStatusMapper implements Function<BaseModel, ObservableSource<ListScreenModel>> {
    final AccountPresenter presenter;

    ScreenerStatusMapper(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<ListScreenModel> apply(BaseModel status) {
        // A null error code makes equals throw here, and RxJava's flatMap also routes that
        // exception to onError.
        if (status.getErrorCode().equals("0")) {
            return ApiClient.INSTANCE.createService(ScreenerService.class)
                    .getScreener(null);
        } else {
            return Observable.error(new Exception(status.getErrorCode()));
        }
    }
}
