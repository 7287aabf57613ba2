package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.SearchHistoryModel;

/**
 * Same handling as SearchHistoryTopObserver: history goes to showSearchHistory, and non-200
 * replies are dropped without an error.
 */
class SearchHistoryListObserver implements c.a.l<SearchHistoryModel> {

    final SearchPresenter presenter;

    SearchHistoryListObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        // Requires createDisposables() beforehand, since disposables starts null.
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(SearchHistoryModel model) {
        if (model.get_status() == 200) {
            presenter.view.showSearchHistory(model.getData());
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
