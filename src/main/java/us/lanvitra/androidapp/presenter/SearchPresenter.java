/*
 * Search presenter. The constructor registers it with the view, subscribe() creates the container
 * that request observers add their Disposable to, and unsubscribe() cancels pending requests. Each
 * request builds a new SearchService, runs on the IO scheduler and reports to its own observer on
 * the Android main thread. clearHistory is the only chained request: the clear reply triggers a
 * history fetch through SearchHistoryRequestMapper.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import us.lanvitra.androidapp.api.ApiClient;
import us.lanvitra.androidapp.api.SearchService;
import us.lanvitra.androidapp.c.SearchView;

/**
 * Search presenter
 */
public class SearchPresenter implements SearchView {
    /**
     * Fully qualified because this class has the same simple name as the view type.
     */
    us.lanvitra.androidapp.c.SearchPresenter view;
    CompositeDisposable disposables;

    public SearchPresenter(us.lanvitra.androidapp.c.SearchPresenter view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Must run before any request below and again after unsubscribe(), since a disposed
        // CompositeDisposable disposes anything added to it later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void unsubscribe() {
        // Throws if subscribe() never ran, because disposables is only assigned there.
        disposables.dispose();
    }

    @Override
    public void addHistory(int id, String keyword) {
        // SearchHistoryAddObserver handles the reply; the id and keyword are sent as given.
        ApiClient.INSTANCE.createService(SearchService.class).addSearchHistory(id, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryAddObserver(this));
    }

    @Override
    public void loadTopHistory(String keyword) {
        ApiClient.INSTANCE.createService(SearchService.class).getSearchHistory(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryTopObserver(this));
    }

    /**
     * Clears the history, then asks for the history list, which is empty now. Its result goes
     * through EmptyConsumer and SearchHistoryRequestMapper before SearchHistoryListObserver sees
     * anything.
     */
    @Override
    public void clearHistory(String keyword) {
        // One service instance is shared by the clear call and the mapped follow-up request.
        SearchService service = ApiClient.INSTANCE.createService(SearchService.class);
        // clearSearchHistory runs on IO, EmptyConsumer sees its reply on the main thread, the
        // mapper's request is subscribed from IO, and SearchHistoryListObserver receives results
        // on the main thread. A clear failure skips the mapper and reaches that observer's
        // onError.
        service.clearSearchHistory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new EmptyConsumer(this))
                .observeOn(Schedulers.io()).flatMap(new SearchHistoryRequestMapper(this, service, keyword))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchHistoryListObserver(this));
    }

    @Override
    public void search(String key, String keyword, int page, int size) {
        // page and size go to searchQuery unchanged, so any paging rules come from the server.
        ApiClient.INSTANCE.createService(SearchService.class).searchQuery(key, keyword, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCurrentObserver(this));
    }

    @Override
    public void queryHistory(String keyword) {
        // Despite its name, this method calls getPopularSearches, and SearchHistoryQueryObserver
        // handles the reply.
        ApiClient.INSTANCE.createService(SearchService.class).getPopularSearches(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchHistoryQueryObserver(this));
    }
}
