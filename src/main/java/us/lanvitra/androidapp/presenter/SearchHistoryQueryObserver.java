/*
 * Observes a search history reply for the search presenter, registers its subscription with the
 * presenter's composite, and routes errors to the view's showError.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.SearchHistoryModel;

/**
 * Sends the history entries to showHistory, not showSearchHistory. Non-200 replies are dropped
 * silently.
 */
class SearchHistoryQueryObserver implements Observer<SearchHistoryModel> {

    final SearchPresenter presenter;

    SearchHistoryQueryObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter's disposables must be non-null by the time subscription starts.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(SearchHistoryModel model) {
        if (model.get_status() == 200) {
            presenter.view.showHistory(model.getData());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // The message may be null for a throwable built without one, and the view receives it as
        // it is.
        presenter.view.showError(e.getMessage());
    }
}
