package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.PaymentDoneModel;

class PaymentDoneObserver implements c.a.l<PaymentDoneModel> {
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

    /**
     * Loading is hidden only for status 200 with error code "0". "0".equals also treats a null
     * code as failure.
     */
    @Override
    public void onNext(PaymentDoneModel paymentDone) {
        if (paymentDone.get_status() == 200 && "0".equals(paymentDone.getErrorCode())) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showError("支付出错！");
        }
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
