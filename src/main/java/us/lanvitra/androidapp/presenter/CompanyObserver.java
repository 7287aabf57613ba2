/*
 * Receives the company info reply from EarningsPresenter.loadCompanyInfo and registers its
 * subscription so that stop cancels it. On status 200 it forwards the reply to the view, and on
 * failure it shows the throwable's message.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import us.lanvitra.androidapp.model.CompanyModel;

class CompanyObserver implements Observer<CompanyModel> {
    final EarningsPresenter presenter;

    CompanyObserver(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(CompanyModel value) {
        // Unlike the earnings observers, this passes on the whole model, not just its data; other
        // statuses are ignored.
        if (value.get_status() == 200) {
            presenter.view.showCompany(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
