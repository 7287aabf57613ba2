/*
 * Observer for BillingPresenter.checkPayment. It adds its Disposable to the presenter's container
 * so unsubscribe() can cancel the recheck. Neither onNext nor onError calls the view, so every
 * outcome leaves the screen unchanged.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.PaymentDoneModel;

class PaymentCheckObserver implements Observer<PaymentDoneModel> {
    final BillingPresenter presenter;

    PaymentCheckObserver(BillingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(PaymentDoneModel monitorStatus) {
        if (monitorStatus.get_status() == 200) {
            if ("0".equals(monitorStatus.getErrorCode())) {
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
