/*
 * Observer for BillingPresenter.queryPaymentResult. It hides loading only when the status is 200,
 * the code is "0" and getData().isSuccess() is true; every other reply passes the data's error
 * message to view.showPaymentStatus. Its Disposable joins the presenter's container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.PaymentDoneModel;

class PaymentResultObserver implements Observer<PaymentDoneModel> {
    final BillingPresenter presenter;

    PaymentResultObserver(BillingPresenter presenter) {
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
    public void onNext(PaymentDoneModel paymentResult) {
        if (paymentResult.get_status() == 200 && "0".equals(paymentResult.getErrorCode())) {
            if (paymentResult.getData().isSuccess()) {
                presenter.view.hideLoading();
            } else {
                presenter.view.showPaymentStatus(paymentResult.getData().getErrorMsg());
            }
        } else {
            // Reached for a non-200 status or any code other than "0"; it still reads getData(),
            // so this line throws if such a reply carries no data.
            presenter.view.showPaymentStatus(paymentResult.getData().getErrorMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
