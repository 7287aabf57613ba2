package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.GroupApi;
import us.lanvitra.androidapp.c.WatchListPresenter;
import us.lanvitra.androidapp.c.WatchListView;

/**
 * Presenter for account, summary and report requests. The constructor registers this presenter
 * with the view, so the view must not be null.
 */
public class AccountPresenter implements WatchListView {

    a_2 disposables;

    WatchListPresenter view;

    public AccountPresenter(WatchListPresenter view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Call this before any fetch. Each observer hands its subscription to disposables, and this is
     * the only place that creates it.
     */
    public void attach() {
        this.disposables = new a_2();
    }


    /**
     * Throws NullPointerException if attach() was never called, because disposables is still null.
     */
    public void detach() {
        this.disposables.dispose();
    }

    /**
     * Runs four steps in chain order. The summary response goes through SummaryStartConsumer, then
     * two mappers each make a further request. Only the last mapper gets version.
     */
    public void fetchSummary(String accessToken, String refreshToken, String marketSymbol, String version) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getSummary(accessToken, refreshToken, marketSymbol, version)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SummaryStartConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new SummaryDetailMapper(this))
                .a(b_2.a())
                .a(new SummaryDetailConsumer(this))
                .a(c.a.h.b_2.b())
                .a(new SummaryVersionMapper(this, version))
                .a(b_2.a())
                .a(new SummaryObserver(this));
    }

    public void fetchAccount(String clientCode, String token, String companyCode) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getAccount(clientCode, token, companyCode)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new AccountObserver(this));
    }

    public void fetchReport(String accessToken, String refreshToken, int groupSize, String status, String isSut, String componentParam) {
        ApiClient.INSTANCE.createService(GroupApi.class)
                .getReport(accessToken, refreshToken, groupSize, status, isSut, componentParam)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new ReportObserver(this));
    }
}
