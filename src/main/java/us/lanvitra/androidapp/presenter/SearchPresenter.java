package us.lanvitra.androidapp.presenter;

import c.a.a.b.b_2;
import c.a.b.a_2;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.SearchService;
import us.lanvitra.androidapp.c.SearchView;

/**
 * Search presenter
 */
public class SearchPresenter implements SearchView {
    /**
     * subscribe() must run before any request: the observers register with disposables, which is
     * null until then.
     */
    us.lanvitra.androidapp.c.SearchPresenter view;
    a_2 disposables;

    public SearchPresenter(us.lanvitra.androidapp.c.SearchPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        disposables = new a_2();
    }

    @Override
    public void unsubscribe() {
        disposables.dispose();
    }

    @Override
    public void addHistory(int id, String keyword) {
        ApiClient.INSTANCE.createService(SearchService.class).addHistory(id, keyword)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SearchHistoryAddObserver(this));
    }

    @Override
    public void loadTopHistory(String keyword) {
        ApiClient.INSTANCE.createService(SearchService.class).getTopHistory(keyword)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SearchHistoryTopObserver(this));
    }

    /**
     * The history-list request always follows fetchStatus in this chain. Its result goes through
     * EmptyConsumer and SearchHistoryRequestMapper before SearchHistoryListObserver sees anything.
     */
    @Override
    public void loadHistoryList(String keyword) {
        SearchService service = ApiClient.INSTANCE.createService(SearchService.class);
        service.fetchStatus().b(c.a.h.b_2.b()).a(b_2.a()).a(new EmptyConsumer(this))
                .a(c.a.h.b_2.b()).a(new SearchHistoryRequestMapper(this, service, keyword))
                .a(b_2.a()).a(new SearchHistoryListObserver(this));
    }

    /**
     * Arguments go to the service in the order received; page and size are not checked here.
     */
    @Override
    public void search(String key, String keyword, int page, int size) {
        ApiClient.INSTANCE.createService(SearchService.class).search(key, keyword, page, size)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SearchCurrentObserver(this));
    }

    @Override
    public void queryHistory(String keyword) {
        ApiClient.INSTANCE.createService(SearchService.class).queryHistory(keyword)
                .b(c.a.h.b_2.b())
                .a(b_2.a())
                .a(new SearchHistoryQueryObserver(this));
    }
}
