/*
 * Loads four kinds of data for one stock: quarter earnings, annual earnings, ratios and company
 * info. Each kind has its own EarningsService call and its own observer. Every call takes the
 * stock id and a token, runs on the io scheduler and reports on the Android main thread. All four
 * observers add their subscriptions to disposables, so start has to run before any load, and stop
 * cancels whatever is still in flight. The loads are independent and may finish in any order.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.RatiosPresenter;
import us.lanvitra.androidapp.c.RatiosView;

public class EarningsPresenter implements RatiosView {
    /**
     * Null until start runs, and each observer writes to it as soon as it subscribes.
     */
    CompositeDisposable disposables;
    RatiosPresenter view;

    public EarningsPresenter(RatiosPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadQuarterEarnings(int stockId, String token) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getQuarterEarnings(stockId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuarterEarningsObserver(this));
    }

    @Override
    public void loadRatios(int stockId, String token) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getRatios(stockId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RatiosObserver(this));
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
    public void loadAnnualEarnings(int stockId, String token) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getAnnualEarnings(stockId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnnualEarningsObserver(this));
    }

    @Override
    public void loadCompanyInfo(int stockId, String token) {
        ApiClient.INSTANCE.createService(EarningsService.class)
                .getCompanyInfo(stockId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompanyObserver(this));
    }
}
