package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ScreenerMasterService;
import us.lanvitra.androidapp.c.MasterView;

/**
 * Presenter for the master list. attach() must run before loadMaster, since MasterObserver adds
 * its subscription to disposables, which attach() creates.
 */
public class MasterPresenter implements MasterView {

    a_2 disposables;

    us.lanvitra.androidapp.c.MasterPresenter view;

    public MasterPresenter(us.lanvitra.androidapp.c.MasterPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void attach() {
        this.disposables = new a_2();
    }


    public void detach() {
        this.disposables.dispose();
    }

    public void loadMaster(String masterSymbol) {
        ApiClient.INSTANCE.createService(ScreenerMasterService.class)
                .getMasterList(masterSymbol)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new MasterObserver(this));
    }
}
