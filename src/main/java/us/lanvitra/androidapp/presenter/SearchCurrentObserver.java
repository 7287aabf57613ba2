package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.SearchCurrentModel;

/**
 * Shows current search data from a 200 reply. Other statuses produce no view update and no error.
 */
class SearchCurrentObserver implements c.a.l<SearchCurrentModel> {

    final SearchPresenter presenter;

    SearchCurrentObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(SearchCurrentModel model) {
        if (model.get_status() == 200) {
            presenter.view.showCurrentResults(model.getData());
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
