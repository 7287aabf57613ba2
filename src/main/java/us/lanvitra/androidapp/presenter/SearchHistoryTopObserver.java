/*
 * Shows search history from a reply with status 200 through showSearchHistory, the same call
 * SearchHistoryListObserver makes, and passes errors to the view as their message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.SearchHistoryModel;

class SearchHistoryTopObserver implements Observer<SearchHistoryModel> {
    final SearchPresenter presenter;

    SearchHistoryTopObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registered so that the presenter can cancel the request, which means its composite must
        // exist first.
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
