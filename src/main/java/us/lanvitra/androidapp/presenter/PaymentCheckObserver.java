package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.PaymentDoneModel;

/**
 * Only registers its subscription; the response and errors cause no view callback.
 */
class PaymentCheckObserver implements c.a.l<PaymentDoneModel> {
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
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }
}
