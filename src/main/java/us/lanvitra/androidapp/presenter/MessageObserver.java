/*
 * Handles a BaseModel reply for ListScreenPresenter. It adds its subscription to that presenter's
 * disposables, shows the empty state when the error code is the string "0", and shows the
 * throwable's message on failure.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.BaseModel;

class MessageObserver implements Observer<BaseModel> {
    final ListScreenPresenter presenter;

    MessageObserver(ListScreenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel value) {
        // error code "0" marks a successful request
        if ("0".equals(value.getErrorCode())) {
            // Any other code, including null, leaves the view unchanged, and calling equals on the
            // literal keeps a null code from throwing.
            presenter.view.showEmptyState();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
