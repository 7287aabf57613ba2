package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of SearchPresenter.addHistory. The reply is untyped and nothing is shown for it; only a
 * failure reaches the view.
 */
class SearchHistoryAddObserver implements Observer<Object> {
    final SearchPresenter presenter;

    SearchHistoryAddObserver(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
