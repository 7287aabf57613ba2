/*
 * Observer for a StockPresenter add action. Status 200 shows the add_suceess string and any other
 * status shows the add_fail string, both read through MSApplication.getInstance(); the error code
 * is never checked. Failures show the exception message, and the Disposable joins the presenter's
 * container.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.MSApplication;
import us.lanvitra.androidapp.model.BaseModel;

class StockActionObserver implements Observer<BaseModel> {
    final StockPresenter presenter;

    StockActionObserver(StockPresenter presenter) {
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
    public void onNext(BaseModel accountModel) {
        if (accountModel.get_status() == 200) {
            presenter.view.showSuccess(MSApplication.getInstance().getString(R.string.add_suceess));
        } else {
            presenter.view.showError(MSApplication.getInstance().getString(R.string.add_fail));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
