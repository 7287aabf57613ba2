/*
 * Handles the reply to VerificationPresenter.changePassword. With status 200, error code "0" shows
 * the empty state and "0008" shows the password-strength message; any other status shows "net
 * error", and a stream error shows its message. No subscription is kept, since
 * VerificationPresenter holds no composite.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class PasswordChangeObserver implements Observer<BaseModel> {
    final VerificationPresenter presenter;

    PasswordChangeObserver(VerificationPresenter verificationPresenter) {
        this.presenter = verificationPresenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(BaseModel baseModel) {
        if (baseModel.get_status() == 200) {
            String errorCode = baseModel.getErrorCode();
            // 65535 means no listed code; the default case then returns quietly. The hash test
            // narrows the choice and equals confirms it, so "0" sets c to 0 and "0008" sets c to
            // 1.
            char c = 65535;
            int hashCode = errorCode.hashCode();
            if (hashCode != 48) {
                if (hashCode == 1477640 && errorCode.equals("0008")) {
                    c = 1;
                }
            } else if (errorCode.equals("0")) {
                c = 0;
            }
            switch (c) {
                case 0:
                    this.presenter.view.showEmptyState();
                    return;
                case 1:
                    this.presenter.view.showError("Password strength is too weak, length must greater than 6");
                    return;
                default:
                    return;
            }
        }
        this.presenter.view.showError("net error");
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
