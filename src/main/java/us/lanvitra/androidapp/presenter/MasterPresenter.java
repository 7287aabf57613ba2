/*
 * Fetches the master list for one symbol through ScreenerMasterService, requesting on the io
 * scheduler and delivering to MasterObserver on the main thread. attach must precede loadMaster,
 * since the observer adds its subscription to the disposables attach creates; detach cancels every
 * request still open.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.c.MasterView;

public class MasterPresenter implements MasterView {

    CompositeDisposable disposables;

    /**
     * Fully qualified because this class shares the simple name MasterPresenter with the view
     * type.
     */
    us.lanvitra.androidapp.c.MasterPresenter view;

    public MasterPresenter(us.lanvitra.androidapp.c.MasterPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new CompositeDisposable();
    }


    public void detach() {
        this.disposables.dispose();
    }

    public void loadMaster(String masterSymbol) {
        ApiClient.INSTANCE.createService(ScreenerMasterService.class)
                .getMasterList(masterSymbol)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MasterObserver(this));
    }
}
