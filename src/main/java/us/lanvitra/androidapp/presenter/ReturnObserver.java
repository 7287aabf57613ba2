package us.lanvitra.androidapp.presenter;

import c.a.b.b_2;

/**
 * Handles the reply to ScreenRenamePresenter.renameScreen. A 200 status hides the loading
 * indicator, and other statuses leave the view untouched.
 */
class ReturnObserver  implements c.a.l<us.lanvitra.androidapp.model.BaseModel> {
    final ScreenRenamePresenter presenter;

    ReturnObserver(ScreenRenamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(b_2 d) {
        presenter.disposables.b(d);
    }

    @Override
    public void onNext(us.lanvitra.androidapp.model.BaseModel baseModel) {
        if (baseModel.get_status() == 200) {
            presenter.view.hideLoading();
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
