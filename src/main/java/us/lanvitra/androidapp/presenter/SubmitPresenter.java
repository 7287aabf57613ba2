/*
 * Sends a security's details to PushApiService.uploadDeviceInfo and reports the reply through
 * SecurityObserver, which adds its subscription to disposables. start must therefore run before
 * submitting, and stop cancels a pending request.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.PushApiService;
import us.lanvitra.androidapp.c.SecurityPresenter;
import us.lanvitra.androidapp.c.SecurityView;

public class SubmitPresenter implements SecurityView {
    CompositeDisposable disposables;
    SecurityPresenter view;

    public SubmitPresenter(SecurityPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void stop() {
        this.disposables.dispose();
    }

    @Override
    public void submitSecurityRequest(String token, String symbol, String securityName,
                                      String exchange, String sector, String sharesOutstanding,
                                      String adr, String hasPrefStock, String hasBonds,
                                      String currency, String financialCurrency) {
        // Unlike the other presenters here, this gets its service from createNoCommonParamsService
        // instead of createService. The eleven string arguments are passed in the order received,
        // and the request runs on a new thread.
        ApiClient.INSTANCE.createNoCommonParamsService(PushApiService.class)
                .uploadDeviceInfo(token, symbol, securityName, exchange, sector, sharesOutstanding,
                        adr, hasPrefStock, hasBonds, currency, financialCurrency)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecurityObserver(this));
    }
}
