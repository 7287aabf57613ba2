/*
 * Delivers search history entries to showSearchHistory for replies with status 200, skips other
 * replies without notice, and reports errors to the view by their message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.SearchHistoryModel;

class SearchHistoryListObserver implements Observer<SearchHistoryModel> {

    final SearchPresenter presenter;

    SearchHistoryListObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Tracked by the presenter's composite, so a single dispose of it stops this request along
        // with others registered the same way.
        presenter.disposables.add(d);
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
