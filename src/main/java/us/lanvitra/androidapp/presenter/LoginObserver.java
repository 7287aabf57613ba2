package us.lanvitra.androidapp.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.BaseModel;

/**
 * Reports the result of deleting notices. firstValue holds the list type and secondValue the
 * notice id, because that is the order LoginPresenter.deleteNotices passes them in.
 */
class LoginObserver implements Observer<BaseModel> {
    final LoginPresenter presenter;
    final String firstValue;
    final String secondValue;

    LoginObserver(LoginPresenter presenter, String firstValue, String secondValue) {
        this.presenter = presenter;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel value) {
        // Only a 200 status acts. An empty or null first value wins over the second, and with both
        // non-empty nothing is shown.
        if (value.get_status() == 200 && TextUtils.isEmpty(firstValue)) {
            presenter.view.hideProgress();
        } else if (value.get_status() == 200 && TextUtils.isEmpty(secondValue)) {
            presenter.view.showEmptyNotifications();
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
