/*
 * Interprets the reply to VerificationPresenter.requestVerificationCode. With status 200, error
 * code "0" passes the returned verification id to showCount, while "0006" and "0011" show fixed
 * messages; any other status shows "net error". onSubscribe keeps nothing, as
 * VerificationPresenter holds no composite.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.VerificationModel;

class VerificationCodeObserver implements Observer<VerificationModel> {
    final VerificationPresenter presenter;

    VerificationCodeObserver(VerificationPresenter verificationPresenter) {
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
    public void onNext(VerificationModel verificationModel) {
        if (verificationModel.get_status() == 200) {
            String errorCode = verificationModel.getErrorCode();
            // 65535 is the no-match marker, so an unlisted error code returns without updating the
            // view.
            char c = 65535;
            // The hash code picks a candidate case and equals confirms it; for example, "0011"
            // sets c to 2, which shows the area-code message.
            switch (errorCode.hashCode()) {
                case 48:
                    if (errorCode.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1477638:
                    if (errorCode.equals("0006")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1477664:
                    if (errorCode.equals("0011")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    this.presenter.view.showCount(verificationModel.getVerificationId());
                    return;
                case 1:
                    this.presenter.view.showError("can't send verification code twice in 90 seconds");
                    return;
                case 2:
                    this.presenter.view.showError("No area code for mobile number");
                    return;
                default:
                    return;
            }
        }
        // Reached only when status is not 200, because every branch inside the status check
        // returns.
        this.presenter.view.showError("net error");
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
