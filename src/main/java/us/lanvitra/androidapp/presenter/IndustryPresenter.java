/*
 * Starts industry requests on an io thread and hands their replies to observers on the main
 * thread. Those observers call back into the view field and register their subscriptions in the
 * disposables field. createDisposables must run before any load, because each observer adds its
 * subscription to that composite in onSubscribe.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.IndustryView;

public class IndustryPresenter implements IndustryView {

    us.lanvitra.androidapp.c.IndustryPresenter view;
    CompositeDisposable disposables;

    public IndustryPresenter(us.lanvitra.androidapp.c.IndustryPresenter view) {
        this.view = view;
        // Registers this presenter with the view before any request can run.
        this.view.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new CompositeDisposable();
    }

    public void disposeAll() {
        // A disposed composite disposes anything added to it later, so createDisposables must be
        // called again before further loads.
        this.disposables.dispose();

    }

    public void loadIndustries(int groupRanking, String sortField) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        service.getIndustries(groupRanking, sortField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndustryObserver(this));
    }

    public void loadIndustryDetail(int groupRanking, String industry) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        service.getIndustryDetail(groupRanking, industry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WatchPriceObserver(this));
    }
}
