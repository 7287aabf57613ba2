/*
 * Reports the reply of SubmitPresenter.submitSecurityRequest. On status 200 the whole model goes
 * to the view. Any other status is shown as its number in text, so 500 becomes "500". A failure
 * shows the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.SecurityModel;

class SecurityObserver implements Observer<SecurityModel> {
    final SubmitPresenter presenter;

    SecurityObserver(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering here lets SubmitPresenter.stop cancel a request that is still running.
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(SecurityModel value) {
        Log.d("SplashActivity", "onNext: " + value);
        if (value.get_status() == 200) {
            presenter.view.showSecurity(value);
        } else {
            presenter.view.showError(String.valueOf(value.get_status()));
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.d("SplashActivity", "onNext: " + e.getMessage());
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
