/*
 * Turns the reply to LoginPresenter2.login into view feedback on the main thread. With status 200
 * the error code decides: "0" hides the loading state and two listed codes show fixed messages;
 * any other status shows "net error", and a stream error shows its own message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class LoginObserver2 implements Observer<BaseModel> {
    final LoginPresenter2 presenter;

    LoginObserver2(LoginPresenter2 loginPresenter2) {
        this.presenter = loginPresenter2;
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
            // 65535 marks no match; it falls to the default case, so an unlisted error code
            // returns without touching the view.
            char c = 65535;
            // The hash switch only narrows the choice and equals confirms it, since different
            // strings can share a hash code. For example, "0008" sets c to 1 and the second switch
            // shows the password-strength message.
            switch (errorCode.hashCode()) {
                case 48:
                    if (errorCode.equals("0")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1477640:
                    if (errorCode.equals("0008")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1477665:
                    if (errorCode.equals("0012")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    this.presenter.view.hideLoading();
                    return;
                case 1:
                    this.presenter.view.showError("Password strength is too weak, length must greater than 6");
                    return;
                case 2:
                    this.presenter.view.showError("user name or password wrong");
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
