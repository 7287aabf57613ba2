/*
 * Wraps GroupApi calls for a WatchListPresenter view. Each request runs on the io scheduler, and
 * every response goes to observer or consumer objects that call back into the view on the main
 * thread. The constructor registers this presenter with the view. attach creates the
 * CompositeDisposable that those observers fill as they subscribe, and detach disposes it,
 * cancelling every request still running, so attach must run before any fetch call.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.WatchListPresenter;
import us.lanvitra.androidapp.c.WatchListView;

public class AccountPresenter implements WatchListView {

    /**
     * Created anew by each attach call; observers add their subscriptions here so detach can
     * cancel them all together.
     */
    CompositeDisposable disposables;

    WatchListPresenter view;

    /**
     * Registers itself with the view through setPresenter, so the view holds this presenter from
     * construction on.
     */
    public AccountPresenter(WatchListPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new CompositeDisposable();
    }


    public void detach() {
        this.disposables.dispose();
    }

    /**
     * Runs four steps in chain order. The summary response goes through AccountConsumer, then
     * two mappers each make a further request. Only the last mapper gets version.
     */
    public void fetchSummary(String accessToken, String refreshToken, String marketSymbol, String version) {
        // Each observeOn switch keeps view work on the main thread and the two follow-up requests
        // on io; a failure in any step skips the remaining steps and reaches PurchasedObserver's
        // onError.
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getSummary(accessToken, refreshToken, marketSymbol, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AccountConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new ScreenerStatusMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ScreenerConsumer(this))
                .observeOn(Schedulers.io())
                .flatMap(new PurchaseRequestMapper(this, version))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PurchasedObserver(this));
    }

    public void fetchAccount(String clientCode, String token, String companyCode) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .requestVerificationCode(clientCode, token, companyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerificationObserver(this));
    }

    public void fetchReport(String accessToken, String refreshToken, int groupSize, String status, String isSut, String componentParam) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getReport(accessToken, refreshToken, groupSize, status, isSut, componentParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountObserver(this));
    }
}
