/*
 * Reports the reply of GroupPresenter.createGroup to its view, adding the subscription to that
 * presenter's disposables.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class ResultCodeObserver implements Observer<BaseModel> {
    final GroupPresenter presenter;

    ResultCodeObserver(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Both the status and the error code must match. Status 200 with code "0" hides loading;
        // status 200 with code "7" shows "7"; any non-200 status also shows its error code.
        if (baseModel.get_status() == 200 && baseModel.getErrorCode().equals("0")) {
            presenter.view.hideLoading();
        } else {
            presenter.view.showError(baseModel.getErrorCode());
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
