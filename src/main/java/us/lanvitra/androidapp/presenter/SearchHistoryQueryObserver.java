package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.SearchHistoryModel;

/**
 * Sends the history entries to showHistory, not showSearchHistory. Non-200 replies are dropped
 * silently.
 */
class SearchHistoryQueryObserver implements c.a.l<SearchHistoryModel> {

    final SearchPresenter presenter;

    SearchHistoryQueryObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        // Fails on a null disposables until createDisposables() runs.
        presenter.disposables.b(d);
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
        presenter.view.showError(e.getMessage());
    }
}
