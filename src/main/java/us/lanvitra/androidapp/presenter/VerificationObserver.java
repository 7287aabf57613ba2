/*
 * Observer for a VerificationModel request from AccountPresenter. On status 200 it passes the
 * verification id to view.showSelected for code "0" and shows the code as an error otherwise.
 * Failures show the exception message, and the Disposable joins the presenter's container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.VerificationModel;

class VerificationObserver implements Observer<VerificationModel> {
    final AccountPresenter presenter;

    VerificationObserver(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(VerificationModel verificationModel) {
        if (verificationModel.get_status() == 200) {
            // A non-200 status skips this switch, so the view gets no call; a null code would make
            // the String switch throw NullPointerException.
            switch (verificationModel.getErrorCode()) {
                case "0":
                    presenter.view.showSelected(verificationModel.getVerificationId());
                    break;
                default:
                    presenter.view.showError(verificationModel.getErrorCode());
                    break;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
