package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.EarningsService;
import us.lanvitra.androidapp.c.IndustryView;

/**
 * Call createDisposables() before any load and disposeAll() when done, because observers register
 * into disposables on subscribe.
 */
public class IndustryPresenter implements IndustryView {

    us.lanvitra.androidapp.c.IndustryPresenter view;
    a_2 disposables;

    public IndustryPresenter(us.lanvitra.androidapp.c.IndustryPresenter view) {
        this.view = view;
        // Gives the view a reference back to this presenter.
        this.view.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new a_2();
    }

    public void disposeAll() {
        // Throws if createDisposables() was never called.
        this.disposables.dispose();

    }

    public void loadIndustries(int groupRanking, String sortField) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        service.getIndustries(groupRanking, sortField)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new IndustryObserver(this));
    }

    public void loadIndustryDetail(int groupRanking, String industry) {
        EarningsService service = ApiClient.INSTANCE.createService(EarningsService.class);
        service.getIndustryDetail(groupRanking, industry)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new WatchPriceObserver(this));
    }
}
