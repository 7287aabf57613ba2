/*
 * Interprets the reply to VerificationPresenter.verifyCode. With status 200, error code "0" calls
 * showLoading and three listed codes show fixed messages about an expired code, a wrong code and
 * too many tries; any other status shows "net error", and stream errors show their message. The
 * subscription is not kept.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class VerificationCodeResultObserver implements Observer<BaseModel> {
    final VerificationPresenter presenter;

    VerificationCodeResultObserver(VerificationPresenter verificationPresenter) {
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
            // 65535 means no listed code matched, which leads to the silent default case.
            char c = 65535;
            // The hash switch selects a case and equals guards against hash collisions; for
            // example, "0014" sets c to 2, and the second switch then shows the wrong-code
            // message.
            switch (errorCode.hashCode()) {
                case 48:
                    if (errorCode.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1477666:
                    if (errorCode.equals("0013")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1477667:
                    if (errorCode.equals("0014")) {
                        c = 2;
                        break;
                    }
                    break;
                case 1477668:
                    if (errorCode.equals("0015")) {
                        c = 3;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    this.presenter.view.showLoading();
                    return;
                case 1:
                    this.presenter.view.showError("Verify code is expired (90 seconds)");
                    return;
                case 2:
                    this.presenter.view.showError("Verify code is wrong");
                    return;
                case 3:
                    this.presenter.view.showError("Verify code try times exceed limitation (10)");
                    return;
                default:
                    return;
            }
        }
        // Runs only for a non-200 status, because every branch inside the status check returns.
        this.presenter.view.showError("net error");
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }
}
