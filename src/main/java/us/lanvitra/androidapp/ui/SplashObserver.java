/*
 * Records in the preferences whether the push request succeeded. Each emitted model sets the flag
 * to true only when its error code is exactly "0". Errors and completion are ignored, so a failed
 * request leaves the flag as it was.
 */
package us.lanvitra.androidapp.ui;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.BaseModel;
import us.lanvitra.androidapp.util.AppPreferences;

class SplashObserver implements Observer<BaseModel> {
    final SplashActivity activity;

    SplashObserver(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(final Disposable d) {
    }

    @Override
    public void onNext(final BaseModel pushModel) {
        AppPreferences.setPushSendFlag("0".equals(pushModel.getErrorCode()));
    }

    @Override
    public void onError(final Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
