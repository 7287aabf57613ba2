package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.ListService;
import us.lanvitra.androidapp.c.ScreenPresenter;
import us.lanvitra.androidapp.c.ScreenView;

public class ListScreenPresenter implements ScreenView {
    a_2 disposables = null;
    ScreenPresenter view = null;

    /**
     * The view field is set before setPresenter, so callbacks made during attach already see it.
     */
    public ListScreenPresenter(ScreenPresenter presenter) {
        this.view = presenter;
        presenter.setPresenter(this);
    }

    public void createDisposables() {
        this.disposables = new a_2();
    }

    /**
     * Throws NullPointerException unless createDisposables ran first.
     */
    public void disposeAll() {
        this.disposables.dispose();
    }

    public void fetchListScreen(String vendorCode) {
        ApiClient.INSTANCE.createService(ListService.class).getLists(vendorCode).b(c.a.h.b_2.c()).a(b_2.a()).a(new ListScreenObserver2(this));
    }

    public void createNote(int listID, String langID, String vendorCode, String vendorDetails, String notes) {
        ListService service = ApiClient.INSTANCE.createService(ListService.class);
        // Stages run in order. StockListConsumer3 gets the getListItems result, then
        // StockListFilterMapper makes a follow-up call on the same service and listID, and
        // FilterSettingsObserver gets that result.
        service.getListItems(listID, langID, vendorCode, vendorDetails, notes).b(c.a.h.b_2.c()).a(b_2.a()).a(new StockListConsumer3(this)).a(c.a.h.b_2.b()).a(new StockListFilterMapper(this, service, listID)).a(b_2.a()).a(new FilterSettingsObserver(this));
    }

    public void reCreateNote(int id, String langID, String vendorCode, String vendorDetails, String notes, String symbols, String preNotes, boolean display, boolean sequence) {
        ListService service = ApiClient.INSTANCE.createService(ListService.class);
        // Same shape, one stage deeper: updateList, ListScreenObserver3, ListScreenPageMapper for
        // id, StockListDisplayConsumer, StockListFilterFetcher, then FilterSettingsResultObserver.
        service.updateList(id, langID, vendorCode, vendorDetails, notes, symbols, preNotes, display, sequence).b(c.a.h.b_2.c()).a(b_2.a()).a(new ListScreenObserver3(this)).a(c.a.h.b_2.b()).a(new ListScreenPageMapper(this, service, id)).a(b_2.a()).a(new StockListDisplayConsumer(this)).a(c.a.h.b_2.b()).a(new StockListFilterFetcher(this, service, id)).a(b_2.a()).a(new FilterSettingsResultObserver(this));
    }

    public void queryListScreen(String vendorCode, String listQueue) {
        ApiClient.INSTANCE.createService(ListService.class).reorderListItems(vendorCode, listQueue).b(c.a.h.b_2.b()).a(b_2.a()).a(new MessageObserver(this));
    }
}
