/*
 * Receives the reply of SettingsPresenter.loadSettings and adds its subscription to that
 * presenter's disposables. It calls the view's showLoading on status 200 and passes an error's
 * message to showError.
 */
package us.lanvitra.androidapp.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import us.lanvitra.androidapp.model.BaseModel;

class ChangeObserver implements Observer<BaseModel> {
    final SettingsPresenter presenter;

    ChangeObserver(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // Other statuses produce no call on the view.
        if (baseModel.get_status() == 200) {
            presenter.view.showLoading();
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
