/*
 * Observer for BillingPresenter.completePayment. It hides loading only for status 200 with code
 * "0". Every other result, including a 200 with a different or null code, shows a fixed error
 * string. A failed request shows the exception message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.PaymentDoneModel;

class PaymentDoneObserver implements Observer<PaymentDoneModel> {
    final BillingPresenter presenter;

    PaymentDoneObserver(BillingPresenter presenter) {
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
    public void onNext(PaymentDoneModel paymentDone) {
        // The constant-first equals keeps a null error code out of the success branch instead of
        // throwing.
        if (paymentDone.get_status() == 200 && "0".equals(paymentDone.getErrorCode())) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showError("支付出错！");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
