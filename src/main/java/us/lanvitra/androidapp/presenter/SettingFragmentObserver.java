/*
 * Observer for SettingFragmentPresenter.loadData. It calls view.showLoading only for status 200
 * with code "0", and shows the exception message on failure. Because equals is called on the code
 * itself, a null code throws instead of being skipped.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class SettingFragmentObserver implements Observer<BaseModel> {
    final SettingFragmentPresenter presenter;

    SettingFragmentObserver(SettingFragmentPresenter presenter) {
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
    public void onNext(BaseModel logoutModel) {
        if (logoutModel.get_status() == 200 && logoutModel.getErrorCode().equals("0")) {
            presenter.view.showLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
