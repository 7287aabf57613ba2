package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

import us.lanvitra.androidapp.model.BaseModel;

/**
 * Handles the reply to SettingsPresenter's request. A 200 status calls showLoading, and other
 * statuses send nothing to the view.
 */
class ChangeObserver implements c.a.l<BaseModel> {
    final SettingsPresenter presenter;

    ChangeObserver(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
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
