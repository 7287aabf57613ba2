/*
 * Observer for BillingPresenter.createPayment. On status 200 it passes getData() to
 * view.showPayment. Any other status shows a fixed error string, and a failed request shows the
 * exception message. Its Disposable joins the presenter's container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.PaymentCreate;

class PaymentCreateObserver implements Observer<PaymentCreate> {
    final BillingPresenter presenter;

    PaymentCreateObserver(BillingPresenter presenter) {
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
    public void onNext(PaymentCreate paymentCreate) {
        if (paymentCreate.get_status() == 200) {
            presenter.view.showPayment(paymentCreate.getData());
        } else {
            presenter.view.showError("发起支付发生错误");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
